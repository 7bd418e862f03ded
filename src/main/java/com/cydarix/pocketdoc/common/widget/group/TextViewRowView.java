/*
 * Row view for a TextRowItem with left and right labels and an arrow image that marks clickable
 * rows. bind stores the item and click listener. update applies the alignment flag, fills both
 * labels, and shows the arrow and enables clicks only for clickable rows.
 */
package com.cydarix.pocketdoc.common.widget.group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.utilities.Validator;

public class TextViewRowView extends BaseRowView 
{
	private TextView leftText, rightText;
	private ImageView arrowImage;
	private TextRowItem textItem;

	public TextViewRowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}
	
	public TextViewRowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public TextViewRowView(Context context) {
		super(context);
		initViews(context);
	}
	
	private void initViews(Context context) 
	{
		LayoutInflater.from(context).inflate(R.layout.widget_row_txt, this);
		leftText = (TextView) findViewById(R.id.mLeftText);
		rightText = (TextView) findViewById(R.id.mRightTxt);

		arrowImage = (ImageView) findViewById(R.id.mRightImg);
	}

	@Override
	public void bind(RowItem item, RowClickListener clickListener) 
	{
		// The cast throws ClassCastException for anything but a TextRowItem.
		this.textItem = (TextRowItem) item;
		this.rowItem = item;
		super.clickListener = clickListener;
	}

	@Override
	public boolean update() 
	{
		if(textItem == null)
		{
			setVisibility(View.GONE);
			return false;
		}
		
		// A right-aligned item sets the right label's gravity to LEFT; otherwise the layout's own
		// gravity is kept.
		if(textItem.isRightAligned())
			rightText.setGravity(Gravity.LEFT);

		if(Validator.isValid(textItem.getLeftText()))
		{
			leftText.setText(textItem.getLeftText());
		}
		if(Validator.isValid(textItem.getRightText()))
		{
			rightText.setText(textItem.getRightText());
		}
		// Both branches set the arrow visibility, so a view updated again matches the item's
		// clickable flag.
		if(rowItem.isClickable())
		{
			setOnClickListener(this);
			arrowImage.setVisibility(View.VISIBLE);
		}
		else
		{
			// INVISIBLE hides the arrow but keeps its space in the layout.
			arrowImage.setVisibility(View.INVISIBLE);
		}
		
		return true;
	}
}
