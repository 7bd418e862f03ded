/*
 * Turns a KeyboardView in the given activity into a numeric pad that fills a GridView of digit
 * boxes, where each grid child is a SquareLayout whose first child is an EditText. The cursor
 * field, shared with PasswordKeyListener, is the index of the next box to fill, from 0 up to 6.
 * getPassword joins the boxes' text in grid order, and clearInput empties them and resets the
 * cursor. refreshKeyboard clears the input and then shows the keyboard.
 */
package com.cydarix.pocketdoc.wallet.widget;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.widget.SquareLayout;

/**
 * 模拟数字输入键盘
 *
 */
public class PasswordKeyboard {
	private KeyboardView keyboardView;
	private Keyboard keyboard;
	private KeyboardView.OnKeyboardActionListener keyListener = new PasswordKeyListener(this);
	private GridView digitGrid;
	private Context context;
	int cursor;
	Activity activity;

	/**
	 * 构造函数
	 * @param activity				当前Activity
	 * @param context				当前上下文
	 * @param digitGrid				数字标签列表
	 */
	public PasswordKeyboard(Activity activity, Context context,GridView digitGrid) {
		this.context = context;
		this.digitGrid = digitGrid;
		this.cursor = 0;
		this.activity = activity;
		this.keyboard = new Keyboard(this.context, R.xml.figure);
		// The view is looked up in the activity, so the keyboard can only be built after the
		// activity's content view holding mKeyboardView is set.
		this.keyboardView = (KeyboardView) this.activity.findViewById(R.id.mKeyboardView);
		this.keyboardView.setKeyboard(this.keyboard);	// 初始化数字键盘
		this.keyboardView.setEnabled(true);
		this.keyboardView.setPreviewEnabled(false);
		this.keyboardView.setOnKeyboardActionListener(keyListener);
	}

	/**
	 * 选中指定位置的文本框
	 * @param index		数字的序号(从左到右依次排列)
	 * @return			指定位置的文本框
	 */
	final EditText selectDigitBox(int index) {
		// Also moves the cursor to index; index must be a position the grid currently has a child
		// for.
		this.cursor = index;
		return (EditText) ((SquareLayout) digitGrid.getChildAt(index)).getChildAt(0);
	}

	/**
	 * 拼接所有文本框中的数字
	 *
	 * @return
	 */
	public final String getPassword() {
		String password = "";
		for (int i = 0; i < digitGrid.getChildCount(); i++) {
			EditText et = (EditText) ((SquareLayout) digitGrid.getChildAt(i)).getChildAt(0);
			// Empty boxes add nothing, so boxes holding 1, 2 and nothing give 12.
			password += et.getText().toString().trim();
		}
		return password;
	}

	/**
	 * 显示键盘
	 */
	public void showKeyboard() {
		int visibility = this.keyboardView.getVisibility();
		if (visibility == View.GONE || visibility == View.INVISIBLE) {
			this.keyboardView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 清空所有数字
	 */
	public void clearInput() {
		for (int i = 0; i < digitGrid.getChildCount(); i++) {
			EditText et = (EditText) ((SquareLayout) digitGrid.getChildAt(i)).getChildAt(0);
			et.setText("");
		}
		cursor = 0;
	}

	/**
	 * 清空数字并重新显示键盘
	 */
	public void refreshKeyboard() {
		clearInput();
		showKeyboard();
	}

	/**
	 * 隐藏键盘
	 */
	public void hideKeyboard() {
		if (this.keyboardView.getVisibility() == View.VISIBLE) {
			this.keyboardView.setVisibility(View.GONE);
		}
	}
	
	public interface PasswordListener{
		void onPasswordEntered(String passWord);
	}
}
