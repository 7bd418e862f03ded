/*
 * Callback for an action on an item, given its position, the view it came from and an integer
 * action type.
 */
package com.cydarix.pocketdoc.common.widget.listener;

import android.view.View;

public interface ViewActionListener 
{
	
	public void onItemAction(int position, View fromView, int actionType);

}
