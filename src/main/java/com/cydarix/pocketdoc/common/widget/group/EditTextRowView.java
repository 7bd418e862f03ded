/*
 * Row view for an EditTextRowItem with a title label and an editable field. update copies the
 * title and value into the widgets, attaches an EditTextRowWatcher and an EditorActionHandler, and
 * registers the row for clicks when the item allows. The handler reports the Enter key as
 * consumed.
 */
package com.cydarix.pocketdoc.common.widget.group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.utilities.Validator;

public class EditTextRowView extends BaseRowView {

	private TextView titleText;
	private EditText editText;
	private Context context;
	EditTextRowItem editItem;

	public EditTextRowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews(context);
	}

	public EditTextRowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews(context);
	}

	public EditTextRowView(Context context) {
		super(context);
		this.context = context;
		initViews(context);
	}

	private void initViews(Context context) {
		LayoutInflater.from(context).inflate(R.layout.widget_row_edt, this);

		titleText = (TextView) findViewById(R.id.mRow_txt);
		editText = (EditText) findViewById(R.id.mRow_edt);

		// Lets the field save and restore its text with the view's saved state.
		editText.setFreezesText(true);
	}

	@Override
	public void bind(RowItem item, RowClickListener clickListener) {
		// The cast throws ClassCastException for anything but an EditTextRowItem.
		this.editItem = (EditTextRowItem) item;
		this.rowItem = item;
		super.clickListener = clickListener;
	}

	@Override
	public boolean update() {

		// A row updated before bind hides itself and reports false.
		if (editItem == null) {
			setVisibility(GONE);
			return false;
		}

		if (Validator.isValid(editItem.getTitle())) {
			titleText.setText(editItem.getTitle());
		}

		// A value Validator rejects leaves the field's current text in place.
		if (Validator.isValid(editItem.getValue())) {
			editText.setText(editItem.getValue());
		}

		// Attached after the value is set, so the setText above does not reach this new watcher.
		editText.addTextChangedListener(new EditTextRowWatcher(this));
		editText.setOnEditorActionListener(new EditorActionHandler(this));

		if (rowItem.isClickable()) {
			setOnClickListener(this);
		}
		return true;
	}

}
