/*
 * Callback that receives the position of a clicked row, as stored in its RowItem.
 */
package com.cydarix.pocketdoc.common.widget.group;

public interface RowClickListener
{
		
	public void onRowClick(int position);
}
