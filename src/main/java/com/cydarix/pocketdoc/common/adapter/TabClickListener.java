/*
 * Shared by every tab of a TabController: it marks only the clicked tab selected, sets the strip
 * background for that index and pages the ViewPager there.
 */
package com.cydarix.pocketdoc.common.adapter;

import android.view.View;
import android.widget.TextView;

class TabClickListener implements View.OnClickListener{
	
	final TabController controller;
	
	TabClickListener(TabController controller){
		this.controller = controller;
	}
	
	@Override
	public void onClick(View v) {
		for(int i = 0;i <controller.tabContainer.getChildCount();i++){
		    TextView tab = (TextView)controller.tabContainer.getChildAt(i);
		    if(tab!=v){
		    	tab.setSelected(false);
		    }else{
		    	tab.setSelected(true);
		    	controller.updateTabBackground(i);
		    	controller.viewPager.setCurrentItem(i);
		    }
		}
	}
}
