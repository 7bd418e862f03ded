/*
 * Concrete pull-to-refresh list whose wrapped view is a ListView built from the same XML
 * attributes and given the framework id android.R.id.list.
 */
package com.cydarix.pocketdoc.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * Pull-to-refresh wrapper around a plain ListView.
 */
public class PullToRefreshListView extends PullToRefreshAdapterViewBase {

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected View createRefreshableView(Context context, AttributeSet attrs) {
		// Passing attrs lets the ListView read its own attributes from the same XML element as the
		// wrapper.
		ListView lv = new ListView(context, attrs);
		lv.setId(android.R.id.list);
		return lv;
	}
}
