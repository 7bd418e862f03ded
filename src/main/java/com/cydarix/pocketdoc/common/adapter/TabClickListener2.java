/*
 * Handles a tap on one tab label: it marks only the tapped TextView as selected and moves the
 * pager of the shared TabPagerController to that tab's index.
 */
package com.cydarix.pocketdoc.common.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab点击事件监听
 *
 */
class TabClickListener2 implements View.OnClickListener{ 
	final TabPagerController controller;
	TabClickListener2(TabPagerController controller)
	{
		this.controller = controller;
	}
	
	@Override
	public void onClick(View paramView) {
		for (int i = 0; i < this.controller.tabContainer.getChildCount(); i++) {
			LinearLayout summaryLayout = (LinearLayout)this.controller.tabContainer.getChildAt(i);
			TextView textTab = (TextView)summaryLayout.getChildAt(0);
			// Compares by reference. Each container child must be a LinearLayout whose first child
			// is a tab TextView, as TabPagerController builds them.
			if (textTab != paramView) {
				textTab.setSelected(false);
			}else{
				textTab.setSelected(true);
				this.controller.viewPager.setCurrentItem(i);
			}
		}
	}
}
