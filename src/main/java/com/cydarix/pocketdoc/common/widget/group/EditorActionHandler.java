package com.cydarix.pocketdoc.common.widget.group;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Editor action listener for EditTextRowView.
 */
class EditorActionHandler implements TextView.OnEditorActionListener
{
	final EditTextRowView view;
	
	EditorActionHandler(final EditTextRowView view)
	{
		this.view = view;
	}

	// Consumes the Enter key; IME actions arrive without a key event
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) 
	{
        return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
	}
}
