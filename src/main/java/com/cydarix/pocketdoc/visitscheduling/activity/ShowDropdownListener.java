/*
 * Click handler that opens the filter popup only when the title is not already selected, marking
 * it selected so repeat clicks do nothing until the popup is dismissed.
 */
package com.cydarix.pocketdoc.visitscheduling.activity;

import android.view.View;

class ShowDropdownListener implements android.view.View.OnClickListener {

	final OrderInfoActivity activity;

    ShowDropdownListener(OrderInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0)
	{
		if(!activity.titleText.isSelected())
		{
			activity.titleText.setSelected(true);
			activity.showFilterPopup();
		}
	}
}
