/*
 * TextWatcher that copies the whole field text into the view's editItem value after every change;
 * the other two callbacks do nothing.
 */
package com.cydarix.pocketdoc.common.widget.group;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the row's item value in step with what is typed.
 */
class EditTextRow2Watcher implements TextWatcher
{
	final EditTextRow2View view;

	EditTextRow2Watcher(final EditTextRow2View view)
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
		// The full text is copied each time, so the value always matches the field, including an
		// empty string once it is cleared.
		view.editItem.setValue(s.toString());
	}
}
