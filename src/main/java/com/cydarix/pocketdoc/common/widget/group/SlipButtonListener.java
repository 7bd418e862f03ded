/*
 * Bridges a SlipButton's check change to its row. It first stores the new state in the bound item,
 * then forwards it to the row's toggle listener.
 */
package com.cydarix.pocketdoc.common.widget.group;

import com.cydarix.pocketdoc.common.widget.SlipButton;

class SlipButtonListener implements SlipButton.OnCheckChangedListener
{
	final SlipButtonRowView view;
	
	SlipButtonListener(final SlipButtonRowView view)
	{
		this.view = view;
	}

	@Override
    public void onCheckChanged(boolean state) 
	{
		view.slipItem.setChecked(state);
		
		view.notifyToggle(state);
    }
}
