/*
 * Picker dialog for choosing a department by name. On selection it finds the matching Department
 * in the activity's loaded list, sets it on the doctor introduction, saves the profile and shows
 * the chosen name on the screen.
 */
package com.cydarix.pocketdoc.setting.activity;

import android.content.Context;

import com.cydarix.pocketdoc.common.widget.PickerDialog;

/**
 * 科室选择选择回调
 */
class DepartmentPickerCallback extends PickerDialog {
    final PersonDataActivity personActivity;

    DepartmentPickerCallback(final PersonDataActivity personActivity, Context context, int resId, String title,
            boolean showHeader, String[] items) {
        super(context, resId, title, showHeader, items);
        this.personActivity = personActivity;

    }

    @Override
    public void onValueSelected(String value) {
        // Names are compared by equality and the loop does not stop at a match, so if two
        // departments share a name each one triggers a save, and the last one stays set.
        for (int i = 0; i < personActivity.departments.size(); i++) {
            if (value.equals(personActivity.departments.get(i).getDepartmentName())) {
                personActivity.doctorIntroduction.setDepartment(personActivity.departments.get(i));
                personActivity.saveInfo();
                personActivity.setItemValue(4, value);
            }
        }
    }

}
