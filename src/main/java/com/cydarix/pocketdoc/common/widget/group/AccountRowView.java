/*
 * Row view that shows a TextGroupItem as left and right text, with an optional left icon and a
 * right image. GroupView creates it, calls bind to store the item and click listener, then calls
 * update to copy the item into the child views. A clickable row reports its position through the
 * onClick inherited from BaseRowView.
 */
package com.cydarix.pocketdoc.common.widget.group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.utilities.Validator;

public class AccountRowView extends BaseRowView 
{
	private TextView leftText, rightText;
	private ImageView leftImage, rightImage;
	private TextGroupItem item;
	
	public AccountRowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}
	
	public AccountRowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public AccountRowView(Context context) {
		super(context);
		initViews(context);
	}
	
	private void initViews(Context context) 
	{
		LayoutInflater.from(context).inflate(R.layout.widget_row_account, this);
		
		leftText   = (TextView) findViewById(R.id.mLeftTxt);
		rightText  = (TextView) findViewById(R.id.mRightTxt);
		leftImage  = (ImageView) findViewById(R.id.mLeftImg);
		rightImage = (ImageView) findViewById(R.id.mRightImg);
	}

	@Override
	public void bind(RowItem item, RowClickListener clickListener) 
	{
		// The cast throws ClassCastException for any other item type. rowItem keeps the uncast
		// item for the base class click handling.
		this.item = (TextGroupItem) item;
		this.rowItem = item;
		this.clickListener = clickListener;
	}

	@Override
	public boolean update() 
	{
		// A row updated before bind has no item, so it hides itself and reports false.
		if(item == null)
		{
			setVisibility(View.GONE);
			return false;
		}
		
		if(Validator.isValid(item.getLeftText()))
		{
			leftText.setText(item.getLeftText());
		}
		
		if(Validator.isValid(item.getRightText()))
		{
			rightText.setText(item.getRightText());
		}
		
		// A resource id of zero or less means no icon, so the image view is removed from the
		// layout rather than left as a blank slot.
		if(item.getImageRes() > 0)
		{
			leftImage.setImageResource(item.getImageRes());
		}
		else
		{
			leftImage.setVisibility(View.GONE);
		}
		
		if(rowItem.isClickable())
		{
			setOnClickListener(this);
		}
		else
		{
			// INVISIBLE hides the right image but keeps its space in the layout.
			rightImage.setVisibility(View.INVISIBLE);
		}
		
		return true;
	}
}
