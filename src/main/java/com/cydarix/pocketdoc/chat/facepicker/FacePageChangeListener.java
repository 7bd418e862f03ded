/*
 * Keeps the face panel in step with manual paging. It stores the selected page in the panel, where
 * the item click listener reads it to index faces, and lights only the dot for that page.
 */
package com.cydarix.pocketdoc.chat.facepicker;

import android.support.v4.view.ViewPager;

import com.cydarix.pocketdoc.android.R;

class FacePageChangeListener implements ViewPager.OnPageChangeListener {

	final FaceFragment panel;
	
	FacePageChangeListener(FaceFragment panel){
		this.panel = panel;
	}

	@Override
    public void onPageScrollStateChanged(int arg0) {
    }

	@Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

	@Override
    public void onPageSelected(int arg0) {
		// 手动切换页面是记录页面位置
		panel.currentPage = arg0;
		// Dot i stands for page i: the new page's dot gets point_selected, and every other dot is
		// reset to point_normal.
		for(int i=0; i<panel.pointViews.size(); i++){
			if(arg0 == i){
				panel.pointViews.get(i).setBackgroundResource(R.drawable.point_selected);
			}else{
				panel.pointViews.get(i).setBackgroundResource(R.drawable.point_normal);
			}
		}
    }

}
