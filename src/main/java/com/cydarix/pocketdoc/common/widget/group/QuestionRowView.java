/*
 * Row view for a QuestionRowItem: a title, a subtitle whose color reflects the item's status, and
 * a right arrow image kept visible only for clickable rows. GroupView calls bind with the item and
 * click listener, then calls update, which fills the texts, picks the color and wires up the
 * click.
 */
package com.cydarix.pocketdoc.common.widget.group;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.utilities.Validator;

public class QuestionRowView extends BaseRowView 
{
	private TextView titleText, subtitleText;
	private ImageView arrowImage;
	private QuestionRowItem questionItem;

	public QuestionRowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}
	
	public QuestionRowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public QuestionRowView(Context context) {
		super(context);
		initViews(context);
	}
	

	
	private void initViews(Context context) 
	{
		LayoutInflater.from(context).inflate(R.layout.widget_row_question, this);
		titleText = (TextView) findViewById(R.id.mLeftTxt);
		subtitleText = (TextView) findViewById(R.id.mLeftBottom);
		arrowImage = (ImageView) findViewById(R.id.mRightImg);
	}

	@Override
	public void bind(RowItem item, RowClickListener clickListener) 
	{
		// The cast throws ClassCastException for anything but a QuestionRowItem.
		this.questionItem = (QuestionRowItem) item;
		this.rowItem = item;
		super.clickListener = clickListener;
	}

	@Override
	public boolean update() 
	{
		// A row updated before bind hides itself and reports false.
		if(questionItem == null)
		{
			setVisibility(View.GONE);
			return false;
		}

		if(Validator.isValid(questionItem.getTitle()))
		{
			titleText.setText(questionItem.getTitle());
		}
		
		if(Validator.isValid(questionItem.getSubtitle()))
		{
			subtitleText.setText(questionItem.getSubtitle());
		}
		
		// The subtitle color follows the question status
		switch(questionItem.getStatus())
		{
			// Status 0 gives black, 1 gray, 2 red and 3 the common green resource. Any other value
			// has no case, so the subtitle keeps its previous color.
			case 0:
				
				 subtitleText.setTextColor(Color.BLACK);
				 break;
				
			case 1:
		
				 subtitleText.setTextColor(Color.GRAY);
				 break;
				
			case 2:
				
				 subtitleText.setTextColor(Color.RED);
				 break;
			
			case 3:
				
				 // Unlike the three Color constants above, this color comes from the app's
				 // resources.
				 subtitleText.setTextColor(getResources().getColor(R.color.common_green));
				 break;
		}
				
		if(rowItem.isClickable())
		{
			setOnClickListener(this);
		}
		else 
		{
			// INVISIBLE hides the arrow but keeps its space in the layout.
			arrowImage.setVisibility(View.INVISIBLE);
		}
		
		return true;
	}
	
}
