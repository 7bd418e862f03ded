/*
 * Item click handler for the filter list: it closes the popup if open, copies the chosen item's
 * text into the title, and shows the fragment at the same position.
 */
package com.cydarix.pocketdoc.visitscheduling.activity;

import android.view.View;
import android.widget.AdapterView;

class DropdownItemClickListener implements AdapterView.OnItemClickListener {

	final OrderInfoActivity activity;

    DropdownItemClickListener(OrderInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id)
    {
        if(activity.filterPopup.isShowing())
        {
            activity.filterPopup.dismiss();
            activity.titleText.setSelected(false);
            activity.titleText.setText((String)activity.filterAdapter.getItem(position));
        }

        // Runs even when the popup was already closed, so the fragment always follows the clicked
        // position.
        activity.showFragment(position);
    }
}
