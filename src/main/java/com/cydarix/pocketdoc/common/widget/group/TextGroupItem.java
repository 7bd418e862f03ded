/*
 * Adds one drawable resource id to TextRowItem: the constructor reorders its arguments into
 * TextRowItem's (position, leftText, rightText, clickable) order and stores imageRes without
 * checking it.
 */
package com.cydarix.pocketdoc.common.widget.group;

/**
 * Data for AccountRowView: a TextRowItem with an optional left icon (imageRes 0 for none).
 */
public class TextGroupItem extends TextRowItem
{
	private int imageRes;

	public TextGroupItem(String leftText, String rightText, boolean is_clickable, int position, int imageRes)
	{
		super(position, leftText, rightText, is_clickable);
		this.imageRes = imageRes;
	}

	public int getImageRes()
	{
		return imageRes;
	}
}
