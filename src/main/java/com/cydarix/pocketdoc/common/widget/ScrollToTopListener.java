/*
 * Scrolls the pull-to-refresh base's inner list or grid back to position 0 on click.
 */
package com.cydarix.pocketdoc.common.widget;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;

class ScrollToTopListener implements View.OnClickListener {

	final PullToRefreshAdapterViewBase base;

	ScrollToTopListener(PullToRefreshAdapterViewBase base) {
		this.base = base;
	}

	@Override
	public void onClick(View view) {
		// Views that are neither a ListView nor a GridView are left unchanged.
		if (this.base.refreshableView instanceof ListView) {
			((ListView) this.base.refreshableView).setSelection(0);
		} else if (this.base.refreshableView instanceof GridView) {
			((GridView) this.base.refreshableView).setSelection(0);
		} else if (this.base.refreshableView instanceof ExpandableListView) {
			((ExpandableListView) this.base.refreshableView).setSelection(0);
		}
	}

}
