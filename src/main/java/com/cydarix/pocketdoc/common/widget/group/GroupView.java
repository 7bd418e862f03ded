/*
 * Renders one group of rows as a vertical stack: a full-width top divider, the rows separated by
 * inset dividers, and a full-width bottom divider. bind stores the rows and listeners and creates
 * the layout params, so it must run before update. update picks a BaseRowView subclass for each
 * RowItem by its runtime type, then binds, updates and adds that row.
 */
package com.cydarix.pocketdoc.common.widget.group;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.widget.listener.ToggleListener;
import com.cydarix.pocketdoc.utilities.Validator;

import java.util.ArrayList;

public class GroupView extends LinearLayout {
	private ArrayList<RowItem> rows;
	private RowClickListener listener;
	private Context context;
	private ToggleListener toggleListener;
	private LayoutParams dividerParams, rowParams, insetDividerParams;

	@SuppressLint("NewApi")
	public GroupView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	public GroupView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public GroupView(Context context) {
		super(context);
		initViews(context);
	}

	private void initViews(Context context) {
		setOrientation(LinearLayout.VERTICAL);
		this.context = context;
	}

	/**
	 * Each divider is a plain View whose background color fills the height given by the params.
	 */
	private void addDivider(LayoutParams lp) {
		View viewDivider = new View(context);
		viewDivider.setBackgroundColor(getResources().getColor(R.color.liner_gray));

		addView(viewDivider, lp);
	}

	public void bind(ArrayList<RowItem> rows_argument,
			RowClickListener clickListener, ToggleListener toggleListener) {
		this.rows = rows_argument;
		this.toggleListener = toggleListener;
		this.listener = clickListener;

		// Dividers are one pixel tall. The inset variant below adds 20 pixel margins on the left
		// and right.
		dividerParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);

		insetDividerParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);

		insetDividerParams.leftMargin = 20;
		insetDividerParams.rightMargin = 20;

		rowParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
	}

	/**
	 * Example: three rows give divider, row 0, inset, row 1, inset, row 2, divider, for seven
	 * children in all.
	 */
	public boolean update() {
		if (Validator.isValid(rows)) {
			// Clearing first makes repeated update calls rebuild the group instead of appending to
			// it.
			removeAllViews();
			
			BaseRowView row = null;
			
			addDivider(dividerParams);
			
			for (int i = 0; i < rows.size(); i++) 
			{
				RowItem item = rows.get(i);
				
				// Slip button rows use the three-argument bind so they also get the toggle
				// listener. Every other row type gets the two-argument bind.
				if(item instanceof SlipButtonRowItem) 
				{
					row = new SlipButtonRowView(context);
					row.bind(item, listener, toggleListener);
				}
				else
				{
					// These checks are separate ifs, so if an item matched more than one type, the
					// last match would decide the view.
					if(item instanceof TextRowItem) 
					{
						row = new TextViewRowView(context);
					}
	
					if(item instanceof PersonRowItem) 
					{
						row = new PersonRowView(context);
					}
	
					if(item instanceof EditTextRowItem) 
					{
						row = new EditTextRowView(context);
					}
	
					if(item instanceof TextGroupItem) 
					{
						row = new AccountRowView(context);
					}
					
					if(item instanceof EditTextRow2Item)
					{
						row = new EditTextRow2View(context);
					}
	
					if(item instanceof QuestionRowItem) 
					{
						row = new QuestionRowView(context);
					}
					
					row.bind(item, listener);
				}				
				
				row.update();
				addView(row, rowParams);
				
				// The last row gets no inset divider, since the full-width bottom divider follows
				// it.
				if(i != rows.size() -1)
				{
					addDivider(insetDividerParams);
				}
			}
			addDivider(dividerParams);

			
			return true;
		} else {
			// When Validator rejects the row list, the group is hidden and update reports false.
			setVisibility(View.GONE);
		}
		return false;
	}
}
