/*
 * Holds the ordered row items of one group; ContainerView hands them to a GroupView.
 */
package com.cydarix.pocketdoc.common.widget.group;

import java.util.ArrayList;

public class RowGroup 
{
	private ArrayList<RowItem> rows;
	
	public RowGroup(ArrayList<RowItem> rows)
	{
		this.rows = rows;
	}

	public ArrayList<RowItem> getRows() {
		return rows;
	}
}
