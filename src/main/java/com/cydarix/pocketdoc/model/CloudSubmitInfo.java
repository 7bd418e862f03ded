/*
 * Groups a submission's creation time, a conclusion text, a words-description ID and a list of
 * picture IDs.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class CloudSubmitInfo implements Serializable {
	private Date createTime;
	private String conclusion;
	private Long wordsDescriptionID;
	/**
	 * Although the name is singular, this holds a List of IDs. The setter keeps the caller's list
	 * and the getter returns it, so edits on either side are shared, and the field may be null
	 * rather than empty.
	 */
	private List<Long> pictureID;

	public String getConclusion() {
		return conclusion;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public List<Long> getPictureID() {
		return pictureID;
	}

	public Long getWordsDescriptionID() {
		return wordsDescriptionID;
	}

	public void setConclusion(String conclusion) {
		this.conclusion = conclusion;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setPictureID(List<Long> pictureID) {
		this.pictureID = pictureID;
	}

	public void setWordsDescriptionID(Long wordsDescriptionID) {
		this.wordsDescriptionID = wordsDescriptionID;
	}
}
