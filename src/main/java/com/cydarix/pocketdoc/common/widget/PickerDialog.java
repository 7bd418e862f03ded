/*
 * Shows one or two NumberPicker columns inside a BaseDialog, drawn from a single string array.
 * When OK is pressed, it joins the chosen values into one string for onValueSelected. Values are
 * assigned only after the base constructor has already shown the dialog and run onViewReady.
 * setValues must therefore be called afterwards to fill the first picker.
 */
package com.cydarix.pocketdoc.common.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;

public abstract class PickerDialog extends BaseDialog {
    private TextView firstText;
    private TextView secondText;

    private NumberPicker firstPicker;
    private NumberPicker secondPicker;
    private String[] values;

    public PickerDialog(Context context, int layoutId, String title, boolean withButtons, String[] values) {
        // The dialog is built and onViewReady has run before the next line, so values is still
        // null at that point.
        super(context, layoutId, title, withButtons);
        this.values = values;
    }

    /**
     * Returns the first matching index, or 0 when there is no match. A null value throws
     * NullPointerException.
     */
    private int indexOfValue(String value, String[] values) {
        for (int i = 0; i < values.length; i++)
            if (value.equals(values[i])) {
                return i;
            }
        return 0;
    }

    /**
     * Returns the element at the index, or an empty string when the index is out of range. For
     * example, index 5 with three values gives "".
     */
    private String valueAt(int index, String[] values) {
        for (int i = 0; i < values.length; i++) {
            if (index == i) {
                return values[i];
            }
        }
        return "";
    }

    public abstract void onValueSelected(String value);

    @Override
    public void onResult(DialogInterface dialog, boolean valid) {
        // Only the OK path passes true. On Cancel nothing is reported.
        if (valid) {
            StringBuffer sb = new StringBuffer();
            // Each column adds its part only once displayed values have been set on it. For
            // example, with values {"A","B","C"} and the first picker at 1, the result is "B".
            if (this.firstPicker.getDisplayedValues() != null)
                sb.append(valueAt(this.firstPicker.getValue(), this.values));
            sb.append("");
            if (this.secondPicker.getDisplayedValues() != null)
                sb.append(valueAt(this.secondPicker.getValue(), this.values));
            sb.append("");
            onValueSelected(sb.toString());
        }
    }

    /**
     * Each picker's first child is cast to EditText and made unfocusable, so it cannot take focus
     * to have a value typed in.
     */
    public void onViewReady(View view) {
        this.firstText = (TextView) view.findViewById(R.id.mSingleDialogFirstTxt);
        this.secondText = (TextView) view.findViewById(R.id.mSingleDialogSecondTxt);
        this.firstPicker = (NumberPicker) view.findViewById(R.id.mFirstPicker);
        this.secondPicker = (NumberPicker) view.findViewById(R.id.mSecondPicker);

        EditText text1 = (EditText) this.firstPicker.getChildAt(0);
        EditText text2 = (EditText) this.secondPicker.getChildAt(0);
        text1.setFocusable(false);
        text2.setFocusable(false);
    }

    /**
     * value1 is matched to an index, defaulting to 0 when not found. An empty value2 hides the
     * second column and both labels. Any other value2 leaves them visible and is not otherwise
     * read, and a null value2 throws NullPointerException.
     */
    public void setValues(String value1, String value2) {
        this.firstText.setText(":");
        this.firstPicker.setDisplayedValues(this.values);
        this.firstPicker.setMinValue(0);
        this.firstPicker.setMaxValue(this.values.length - 1);
        this.firstPicker.setValue(indexOfValue(value1, this.values));
        if (value2.equals("")) {
            this.firstText.setVisibility(View.GONE);
            this.secondText.setVisibility(View.GONE);
            this.secondPicker.setVisibility(View.GONE);
        }
    }

}
