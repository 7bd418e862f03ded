package com.cydarix.pocketdoc.common.widget;

import android.view.View;

import com.cydarix.pocketdoc.android.R;

class ExpandClickListener implements View.OnClickListener {

	final ExpandableTextView expandableView;

	ExpandClickListener(ExpandableTextView expandableView) {
		this.expandableView = expandableView;
	}

	@Override
	public void onClick(View view) {
		// collapsed holds the state before this click and is flipped at the end; true switches to
		// the full text with the "less" icon, false back to the short text.
		if (expandableView.collapsed) {
			expandableView.shortContentView.setVisibility(View.GONE);
			expandableView.fullContentView.setVisibility(View.VISIBLE);

			expandableView.moreIcon.setBackgroundResource(R.drawable.bg_expandable_less);
		} else {
			expandableView.shortContentView.setVisibility(View.VISIBLE);
			expandableView.fullContentView.setVisibility(View.GONE);

			expandableView.moreIcon.setBackgroundResource(R.drawable.bg_expandable_more);
		}
		// Flip last, so the branch above always acts on the previous state.
		expandableView.collapsed = !expandableView.collapsed;
	}

}
