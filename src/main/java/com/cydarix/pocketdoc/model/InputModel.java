/*
 * Plain Serializable bean with one getter and one setter per field and no checks, so it can be put
 * whole into an Intent or a Bundle.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;

/**
 * One text field for MuitiContentActivity: its title, hint, current content and the most
 * characters allowed (0 for no limit).
 */
public class InputModel implements Serializable {
	/**
	 * The strings are null until set, and the setters accept null as well.
	 */
	private String title;
	private String hint;
	private String content;
	/**
	 * An int, not a wrapper, so a model whose limit was never set reads 0.
	 */
	private int wordnumber;

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getHint() {
		return hint;
	}
	public void setHint(String hint) {
		this.hint = hint;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public int getWordnumber() {
		return wordnumber;
	}
	public void setWordnumber(int wordnumber) {
		this.wordnumber = wordnumber;
	}
}
