/*
 * Holds a cloud service's ID, title, free-text introduction and logo in one serializable bean with
 * plain accessors and no validation.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;

public class CloudIntroduction implements Serializable {

	private Long cloudIntroductionID;
	private String title;
	private String introduction;
	/**
	 * The logo is stored as a Long number rather than as image data or a path, so displaying it
	 * needs a further lookup by that number.
	 */
	private Long cloudLogo;

	public Long getCloudIntroductionID() {
		return cloudIntroductionID;
	}

	public Long getCloudLogo() {
		return cloudLogo;
	}

	public String getIntroduction() {
		return introduction;
	}

	public String getTitle() {
		return title;
	}

	public void setCloudIntroductionID(Long cloudIntroductionID) {
		this.cloudIntroductionID = cloudIntroductionID;
	}

	public void setCloudLogo(Long cloudLogo) {
		this.cloudLogo = cloudLogo;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
