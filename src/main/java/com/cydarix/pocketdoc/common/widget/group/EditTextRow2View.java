/*
 * Row view for an EditTextRow2Item, made of a title label, an editable text field, and a disabled
 * right label that shows the hint. bind stores the item and click listener. update copies the item
 * into the widgets, attaches an EditTextRow2Watcher that receives this view, and makes the field
 * focusable and the row clickable when the item allows it.
 */
package com.cydarix.pocketdoc.common.widget.group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.utilities.Validator;

public class EditTextRow2View extends BaseRowView {

    private TextView titleText, rightText;
    private EditText editText;
    /**
     * Package-private, so other classes in this package can read the bound item directly.
     */
    EditTextRow2Item editItem;

    public EditTextRow2View(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public EditTextRow2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public EditTextRow2View(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_row_edt2, this);

        titleText = (TextView) findViewById(R.id.mRowTxt);
        editText = (EditText) findViewById(R.id.mRowEdt);
        rightText = (TextView) findViewById(R.id.mRowRightTxt);

        // setFreezesText makes the field save and restore its text with the view's saved instance
        // state, for example across a configuration change.
        editText.setFreezesText(true);
    }

    @Override
    public void bind(RowItem item, RowClickListener clickListener) {
        // The cast throws ClassCastException unless GroupView paired this view with an
        // EditTextRow2Item.
        this.editItem = (EditTextRow2Item) item;
        this.rowItem = item;
        super.clickListener = clickListener;
    }

    @Override
    public boolean update() {
        if (editItem == null) {
            setVisibility(View.GONE);
            return false;
        }

        if (Validator.isValid(editItem.getTitle())) {
            titleText.setText(editItem.getTitle());
        }

        // A value Validator rejects leaves the field with whatever text it already holds.
        if (Validator.isValid(editItem.getValue())) {
            editText.setText(editItem.getValue());
        }

        if (Validator.isValid(editItem.getHint())) {
            rightText.setText(editItem.getHint());
        }
        // The right label ends up disabled whether or not a hint was set.
        rightText.setEnabled(false);
        editText.addTextChangedListener(new EditTextRow2Watcher(this));

        // Focus is only ever turned on here. A non-focusable item leaves the field's
        // layout-defined focus settings unchanged.
        if (editItem.isFocusable()) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
        }

        if (rowItem.isClickable()) {
            setOnClickListener(this);
        }

        return true;
    }

}
