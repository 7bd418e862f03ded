/*
 * A TextWatcher that reacts only after each edit: afterTextChanged copies the field's whole
 * current text into the row view's editItem, so the item holds the full text, never a partial
 * change.
 */
package com.cydarix.pocketdoc.common.widget.group;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the row's item value in step with what is typed.
 */
class EditTextRowWatcher implements TextWatcher
{
	final EditTextRowView view;

	EditTextRowWatcher(final EditTextRowView view)
	{
		this.view = view;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		// toString makes a String copy of the Editable, so later typing does not change a value
		// already stored.
		view.editItem.setValue(s.toString());
	}
}
