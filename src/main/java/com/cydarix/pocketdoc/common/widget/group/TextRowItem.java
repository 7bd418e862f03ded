/*
 * Row data for a pair of labels. The right text can be replaced after construction, and a flag
 * controls the right text's alignment.
 */
package com.cydarix.pocketdoc.common.widget.group;

public class TextRowItem extends RowItem 
{

	private String leftText, rightText;
	/**
	 * Defaults to false; only the five-argument constructor sets it.
	 */
	private boolean rightAligned = false;
	
	public TextRowItem(int position, String leftText, String rightText, boolean is_clickable) 
	{
		super(is_clickable, position);
		this.leftText = leftText;
		this.rightText = rightText;
	}
	
	public TextRowItem(int position, String leftText, String rightText, boolean is_clickable, boolean right_aligned){
		super(is_clickable, position);
		this.leftText = leftText;
		this.rightText = rightText;
		this.rightAligned = right_aligned;
	}
	
	/**
	 * The view reads this only in update, so the new text shows after the next update.
	 */
	public void setRightText(String rightText) 
	{
		this.rightText = rightText;
	}

	public boolean isRightAligned() {
		return rightAligned;
	}

	public String getLeftText() {
		return leftText;
	}

	public String getRightText() {
		return rightText;
	}
	
}
