/*
 * Turns a tap in one page of the face grid into a face string from the panel's shared list, then
 * passes it to the panel's listener when one is set.
 */
package com.cydarix.pocketdoc.chat.facepicker;

import android.view.View;
import android.widget.AdapterView;

/**
 * 表情选择监听器
 * 
 */
class FaceItemClickListener implements AdapterView.OnItemClickListener {
	
	final FaceFragment panel;
	
	FaceItemClickListener(FaceFragment panel) {
		this.panel = panel;
	}

	@Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
	    // Position counts only within the shown page, so earlier pages are skipped first: on page
	    // 2, with a page size of 20, position 3 reads entry 43.
	    String face = panel.faceList.get(panel.currentPage * panel.pageSize + position);
	    if (panel.listener != null) {
	    	panel.listener.onFaceSelected(face);
	    }
    }

}
