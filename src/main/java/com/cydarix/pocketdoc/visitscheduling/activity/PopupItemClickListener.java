/*
 * Handler for the per-schedule popup menu: position 0 deletes the selected schedule detail, any
 * other position clears the selection, and the popup is dismissed either way.
 */
package com.cydarix.pocketdoc.visitscheduling.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

class PopupItemClickListener implements AdapterView.OnItemClickListener {

	final ClinicActivity activity;

    PopupItemClickListener(ClinicActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id)
    {
        if(position == 0)
        {
            List list = new ArrayList();
            // A selectedDetailId of 0 means nothing is selected, so deleteSchedules then receives
            // an empty list.
            if(activity.selectedDetailId != 0L)
                list.add(Long.valueOf(activity.selectedDetailId));
            activity.deleteSchedules(list);
        } else
        {
            activity.selectedDetailId = 0L;
        }
        activity.popupDialog.dismiss();
    }
}
