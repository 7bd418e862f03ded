/*
 * Mutable holder for a title, a subtitle and a checked flag, each with a plain getter and setter;
 * checked starts false.
 */
package com.cydarix.pocketdoc.model;

public class ConfigItem {
	private String title;
	private String subtitle;
	private boolean checked;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public boolean isChecked() {
		return checked;
	}

}
