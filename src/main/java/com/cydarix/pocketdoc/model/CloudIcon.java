/*
 * Pairs a cloud service ID with a picture ID and a title in one serializable record; all three
 * fields stay null until their setters run.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;

public class CloudIcon implements Serializable {

	private Long cloudIntroductionID;

	private Long pictureID;

	private String title;

	public Long getCloudIntroductionID() {
		return cloudIntroductionID;
	}

	public Long getPictureID() {
		return pictureID;
	}

	public String getTitle() {
		return title;
	}

	public void setCloudIntroductionID(Long cloudIntroductionID) {
		this.cloudIntroductionID = cloudIntroductionID;
	}

	public void setPictureID(Long pictureID) {
		this.pictureID = pictureID;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
