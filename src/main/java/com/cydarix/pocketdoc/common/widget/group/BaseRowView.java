/*
 * Base class for every row in a group. It holds the bound RowItem and the listeners, and turns a
 * click into a RowClickListener call with the item's position. Subclasses override bind and
 * update; the defaults here do nothing and report false.
 */
package com.cydarix.pocketdoc.common.widget.group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.cydarix.pocketdoc.common.widget.listener.ToggleListener;

public class BaseRowView extends RelativeLayout implements View.OnClickListener
{

	public ToggleListener toggleListener;
	protected RowClickListener clickListener;
	protected RowItem rowItem;
	
	public BaseRowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public BaseRowView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseRowView(Context context) {
		super(context);
	}
	
    public void bind(RowItem item, RowClickListener clickListener, ToggleListener listener) 
    {
    	
    }
    
    public void bind(RowItem item, RowClickListener clickListener) 
    {
    	
    }
    
    @Override
    public void onClick(View v) 
    {
    	// Needs bind to have set both clickListener and rowItem. Subclasses register this as the
    	// click listener only inside update, after bind.
    	clickListener.onRowClick(rowItem.getPosition());
    }
    
    public void notifyToggle(boolean isOn)
    {
    	// A row bound without a toggle listener ignores toggles.
    	if(toggleListener != null)
    	{
    		toggleListener.onToggle(isOn);
    	}
    }
    
    /**
     * Returns false because the base class renders nothing.
     */
    public boolean update()
    {
    	return false;
    }
}
