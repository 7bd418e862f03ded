/*
 * Supplies a fixed grid of six password cells to an AdapterView. Items and ids are just their
 * positions, and each cell is built once and handed back unchanged when the view is reused.
 */
package com.cydarix.pocketdoc.common.adapter;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.cydarix.pocketdoc.common.widget.SquareLayout;

/**
 * Six square boxes of a pay password. Each cell is a SquareLayout whose only child is a masked
 * EditText filled by PasswordKeyboard, never by the soft keyboard.
 */
public class InputPasswordAdapter extends BaseAdapter {

	Context context;

	public InputPasswordAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// Always six cells, whatever the data.
		return 6;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A cell is never rebuilt, so the digits already typed stay.
		if (convertView != null) {
			return convertView;
		}
		SquareLayout cell = new SquareLayout(context);
		EditText digit = new EditText(context);
		// Number input with the password variation, so the digit is drawn masked.
		digit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
		digit.setGravity(Gravity.CENTER);
		// Not focusable and without a cursor, so a tap cannot give the box focus or open an input
		// method; its text is set from code.
		digit.setFocusable(false);
		digit.setCursorVisible(false);
		// The EditText fills the square cell, so each digit box is as tall as it is wide.
		cell.addView(digit, new SquareLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return cell;
	}
}
