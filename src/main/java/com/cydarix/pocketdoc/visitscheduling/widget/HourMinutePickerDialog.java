/*
 * Shows two number pickers in a dialog that pick either a clock time (mode 0: hour 0–23 and a
 * quarter-hour minute) or a duration (mode 1: 0–4 hours and 0 or 30 minutes). onViewReady finds
 * the views, then setTime sets ranges and starting values for the mode, and onResult turns the
 * picker positions back into text and numbers for onTimeSelected. The minute picker holds an index
 * into a string array, so findMinuteIndex and minuteText convert between minutes and that index.
 * setTime must run after onViewReady, because it uses the views assigned there.
 */
package com.cydarix.pocketdoc.visitscheduling.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.widget.BaseDialog;

public abstract class HourMinutePickerDialog extends BaseDialog {

	private NumberPicker hourPicker;
	private NumberPicker minutePicker;

	private int mode;// 0：时:分；1：小时/分钟时长
	/**
	 * Hour choices for the duration mode; each string equals its index, so picker value 3 also
	 * means 3 hours.
	 */
	final String[] hourValues = new String[] { "0", "1", "2", "3", "4" };
	final String[] minuteValues = new String[] { "00", "15", "30", "45" };
	final String[] halfHourValues = new String[] { "00", "30" };

	private TextView firstLabel;
	private TextView secondLabel;

	@Override
    public void onViewReady(View container) {
		firstLabel = (TextView) container.findViewById(R.id.mSingleDialogFirstTxt);
		secondLabel = (TextView) container.findViewById(R.id.mSingleDialogSecondTxt);

		hourPicker = (NumberPicker) container.findViewById(R.id.mFirstPicker);
		minutePicker = (NumberPicker) container.findViewById(R.id.mSecondPicker);
		
		// Child 0 is treated as the picker's inner text field; making it unfocusable keeps the
		// soft keyboard from editing the value, so scrolling is the only input.
		EditText et1=(EditText)hourPicker.getChildAt(0);
		EditText et2=(EditText)minutePicker.getChildAt(0);
		et1.setFocusable(false);
		et2.setFocusable(false);
	}

	public HourMinutePickerDialog(Context context, int layoutResId, String title, boolean showOKCancel, int mode) {
		super(context, layoutResId, title, showOKCancel);
		this.mode = mode;
	}

	@Override
    public void onResult(DialogInterface dialog, boolean confirmed) {

		if (confirmed) {
			StringBuffer sb = new StringBuffer();
			switch (mode) {
				case 0:
					sb.append(hourPicker.getValue());
					sb.append(":");
					sb.append(minuteText(minutePicker.getValue()));
					// Example: hour 9 with minute index 2 gives "9:30", hour 9 and minute 30.
					onTimeSelected(sb.toString(), hourPicker.getValue(), Integer.valueOf(minuteText(minutePicker.getValue())));
					break;
				case 1:
					// Zero parts are left out: 2 hours with index 1 gives "2小时30分钟", 0 hours with
					// index 1 gives "30分钟", and both zero give an empty string.
					if (hourPicker.getValue() != 0) {
						sb.append(hourPicker.getValue());
						sb.append("小时");
					}
					if (minutePicker.getValue() != 0) {
						sb.append(minuteText(minutePicker.getValue()));
						sb.append("分钟");
					}
					onTimeSelected(sb.toString(), hourPicker.getValue(),
							Integer.valueOf(minuteText(minutePicker.getValue())));
					break;
				default:
					break;
			}
		}
	}

	public abstract void onTimeSelected(String time, int hourValue, int minuteValue);

	public void setTime(int hourValue, int minuteValue) {


		switch (mode) {
			case 0:
				firstLabel.setText(":");

				hourPicker.setMinValue(0);
				hourPicker.setMaxValue(23);
				hourPicker.setValue(hourValue);

				minutePicker.setDisplayedValues(minuteValues);
				minutePicker.setMinValue(0);
				minutePicker.setMaxValue(minuteValues.length - 1);
				minutePicker.setValue(findMinuteIndex(minuteValue));
				break;
			case 1:
				firstLabel.setText("小时");

				hourPicker.setDisplayedValues(hourValues);
				hourPicker.setMinValue(0);
				hourPicker.setMaxValue(hourValues.length - 1);
				hourPicker.setValue(hourValue);

				secondLabel.setText("分钟");

				minutePicker.setDisplayedValues(halfHourValues);
				minutePicker.setMinValue(0);
				minutePicker.setMaxValue(halfHourValues.length - 1);
				minutePicker.setValue(findMinuteIndex(minuteValue));
				break;
			default:
				break;
		}

	}

	/**
	 * Returns the position whose text parses to minuteValue; a minute not in the mode's list, such
	 * as 10, or an unknown mode falls back to index 0 ("00").
	 */
	private int findMinuteIndex(int minuteValue) {

		switch (mode) {
			case 0:
				for (int i = 0; i < minuteValues.length; i++) {
					if (minuteValue == Integer.valueOf(minuteValues[i])) {
						return i;
					}
				}
				break;
			case 1:
				for (int i = 0; i < halfHourValues.length; i++) {
					if (minuteValue == Integer.valueOf(halfHourValues[i])) {
						return i;
					}
				}
				break;
			default:
				break;
		}

		return 0;
	}

	/**
	 * Maps a picker index to its text in the mode's array; an index outside the array or an
	 * unknown mode yields an empty string.
	 */
	private String minuteText(int index) {

		switch (mode) {
			case 0:
				for (int i = 0; i < minuteValues.length; i++) {
					if (index == i) {
						return minuteValues[i];
					}
				}
				break;
			case 1:
				for (int i = 0; i < halfHourValues.length; i++) {
					if (index == i) {
						return halfHourValues[i];
					}
				}
				break;
			default:
				break;
		}

		return "";
	}

}
