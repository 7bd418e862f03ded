/*
 * Holds one record's ids, count, name, label, display text, two flags and creation date, all set
 * in the constructor. Afterwards only count and enabled can change. The constructor tidies the
 * display text before storing it.
 */
package com.cydarix.pocketdoc.model;

import java.util.Date;

public class ArticleRecord {
	private Integer recordId;
	private Integer count;
	private String name;
	private Long groupId;
	private Long ownerId;
	private String displayText;
	private String label;
	private Boolean flagged;
	private Boolean enabled;
	private Date createdAt;

	public ArticleRecord(Integer recordId, Integer count, String name, Long groupId, String label, 
			Long ownerId, String displayText, Boolean flagged, Boolean enabled, Date createdAt) {
		this.recordId = recordId;
		this.count = count;
		this.name = name;
		this.groupId = groupId;
		this.label = label;
		this.ownerId = ownerId;
		// displayText must not be null, since endsWith is called on it. Only one trailing newline
		// is dropped, so "ab\n\n" becomes "ab\n".
		if(displayText.endsWith("\n")) 
			displayText = displayText.substring(0, displayText.length()-1);  //如果尾部还有一个\n 把它去掉

		// Text left with exactly one character gets two leading spaces: "A\n" becomes "A" and is
		// stored as "  A". Empty or longer text is kept as it is.
		this.displayText = displayText.length()==1 ? "  "+displayText: displayText;

		this.flagged = flagged;
		this.enabled = enabled;
		this.createdAt = createdAt;
	}

	public Integer getRecordId() {
		return recordId;
	}

	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public Integer getCount() {
		return count;
	}

	public String getName() {
		return name;
	}

	public Long getGroupId() {
		return groupId;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getDisplayText() {
		return displayText;
	}

	public Boolean getFlagged() {
		return flagged;
	}

	public Boolean getEnabled() {
		return enabled;
	}

	public Date getCreatedAt() {
		return createdAt;
	}
}
