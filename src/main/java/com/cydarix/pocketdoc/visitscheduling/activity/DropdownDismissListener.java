/*
 * Popup dismiss listener that clears the title's selected state, so ShowDropdownListener will open
 * the filter popup again on the next click.
 */
package com.cydarix.pocketdoc.visitscheduling.activity;

import android.widget.PopupWindow;

class DropdownDismissListener implements PopupWindow.OnDismissListener {

	final OrderInfoActivity activity;

	DropdownDismissListener(OrderInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onDismiss()
	{
		activity.titleText.setSelected(false);
	}
}
