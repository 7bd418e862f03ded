/*
 * Holds a title and two boxed ids, one for the entry itself and one for its picture, and both ids
 * stay null until they are set.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;

public class HomeCloudIntroduction implements Serializable {

	private Long cloudIntroductionID;// 云居家编号
	private Long homePictureID;// 云居家图片ID
	private String title;// 名称

	public Long getCloudIntroductionID() {
		return cloudIntroductionID;
	}

	public Long getHomePictureID() {
		return homePictureID;
	}

	public String getTitle() {
		return title;
	}

	public void setCloudIntroductionID(Long cloudIntroductionID) {
		this.cloudIntroductionID = cloudIntroductionID;
	}

	public void setHomePictureID(Long homePictureID) {
		this.homePictureID = homePictureID;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
