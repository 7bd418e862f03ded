/*
 * Read-only holder for one label string, with no setter.
 */
package com.cydarix.pocketdoc.model;

public class LabelHolder {

	private String label;

	public String getLabel() {
		return label;
	}
}
