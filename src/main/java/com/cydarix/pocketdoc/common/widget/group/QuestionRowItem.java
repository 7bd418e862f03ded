/*
 * Row data for a question: a title, a subtitle that can be replaced later, and an integer status
 * that QuestionRowView maps to the subtitle color.
 */
package com.cydarix.pocketdoc.common.widget.group;

public class QuestionRowItem extends RowItem 
{

	private String title, subtitle;
	/**
	 * Only 0 to 3 map to a color; any other value leaves the subtitle color unchanged.
	 */
	private int status;

	
	public QuestionRowItem(String title, String subtitle, boolean isClickable, int position, int status) 
	{
		super(isClickable, position);
		this.title = title;
		this.subtitle = subtitle;
		this.status = status;
	}

	public String getTitle() {
		return title;
	}

	public void setSubtitle(String value) {
		this.subtitle = value;
	}
	public int getStatus() {
		return status;
	}

	public String getSubtitle() {
		return subtitle;
	}
	
}
