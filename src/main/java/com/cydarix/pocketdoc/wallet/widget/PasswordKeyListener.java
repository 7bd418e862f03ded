/*
 * Handles keys from PasswordKeyboard's KeyboardView by filling six digit boxes at the shared
 * cursor. A key writes the character with its code and advances, delete steps back and clears that
 * box, and cancel does nothing. Writing the sixth box (cursor 5) reports getPassword to the
 * activity, which must implement PasswordListener, before the cursor moves to 6. After that,
 * further digit keys are ignored until the cursor is reset.
 */
package com.cydarix.pocketdoc.wallet.widget;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.widget.EditText;

/**
 * 键盘事件监听
 * 
 *
 */
class PasswordKeyListener implements KeyboardView.OnKeyboardActionListener {
	final PasswordKeyboard keyboard;

	PasswordKeyListener(PasswordKeyboard passwordKeyboard) {
		this.keyboard = passwordKeyboard;
	}

	@Override
	public void onKey(int primaryCode, int[] arg1) {
		if (primaryCode == Keyboard.KEYCODE_CANCEL) {
			// NOP
		} else if (primaryCode == Keyboard.KEYCODE_DELETE) {// 删除
			if (keyboard.cursor > 0) {
				keyboard.cursor -= 1;
				EditText et = keyboard.selectDigitBox(keyboard.cursor);
				et.setText("");
			}
		} else {
			if (keyboard.cursor < 6) {
				EditText et = keyboard.selectDigitBox(keyboard.cursor);
				et.setText(Character.toString((char) primaryCode));
				if(keyboard.cursor==5){
					((PasswordKeyboard.PasswordListener)keyboard.activity).onPasswordEntered(keyboard.getPassword());
				}
				keyboard.cursor += 1;
			}
		}
	}

	@Override
	public void onPress(int arg0) {
	}

	@Override
	public void onRelease(int arg0) {
	}

	@Override
	public void swipeDown() {
	}

	@Override
	public void swipeLeft() {
	}

	@Override
	public void swipeRight() {
	}

	@Override
	public void swipeUp() {
	}

	@Override
	public void onText(CharSequence text) {
	}
}
