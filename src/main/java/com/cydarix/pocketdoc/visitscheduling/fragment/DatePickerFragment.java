/*
 * Date-picker dialog for the clinic-adding screen. It opens on the date held in its argument text
 * and writes the picked date back to the host activity, both as display text and as a Date.
 */
package com.cydarix.pocketdoc.visitscheduling.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

import com.cydarix.pocketdoc.utilities.DateUtils;
import com.cydarix.pocketdoc.visitscheduling.activity.AddClinicActivity;

import java.util.Calendar;

/**
 * 新增排班的日期选择，选中后写回 AddClinicActivity
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

	public DatePickerFragment() {
	}

	/**
	 * @param dateText 当前日期文字，"yyyy-MM-dd 周x"
	 */
	public DatePickerFragment(String dateText) {
		Bundle args = new Bundle();
		args.putString("date", dateText);
		setArguments(args);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Calendar calendar = Calendar.getInstance();
		// Only the first 10 chars, the yyyy-MM-dd part, are parsed, so the weekday suffix is
		// ignored. Calendar.MONTH is zero-based, as the dialog expects.
		calendar.setTime(DateUtils.parseDate(getArguments().getString("date").substring(0, 10), "yyyy-MM-dd"));
		return new DatePickerDialog(getActivity(), this, calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, month, day);
		AddClinicActivity activity = (AddClinicActivity) getActivity();
		// Builds the same "yyyy-MM-dd weekday" shape that onCreateDialog reads back. The host has
		// to be an AddClinicActivity.
		activity.setDateText(DateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd ")
				+ DateUtils.weekdayName(calendar.get(Calendar.DAY_OF_WEEK)));
		activity.setCalendarDate(calendar.getTime());
	}
}
