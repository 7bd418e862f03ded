/*
 * Serializable data holder describing one picture: its ID, its type and size as enum values, the
 * ID of the user it belongs to, and its content as a String. Every getter returns its field and
 * every setter assigns it directly, so all fields start null and no value is checked.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.PictureSize;
import com.cydarix.pocketdoc.enums.PictureType;

import java.io.Serializable;

public class Picture implements Serializable {
	private Long pictureID;
	private PictureType pictureType;
	private String pictureStream;
	private Long userID;
	private PictureSize pictureSize;
	
	public Long getPictureID() {
		return pictureID;
	}
	public PictureSize getPictureSize() {
		return pictureSize;
	}
	public String getPictureStream() {
		return pictureStream;
	}
	public PictureType getPictureType() {
		return pictureType;
	}
	public Long getUserID() {
		return userID;
	}
	public void setPictureID(Long pictureID) {
		this.pictureID = pictureID;
	}
	public void setPictureSize(PictureSize pictureSize) {
		this.pictureSize = pictureSize;
	}
	public void setPictureStream(String pictureStream) {
		this.pictureStream = pictureStream;
	}
	public void setPictureType(PictureType pictureType) {
		this.pictureType = pictureType;
	}
	public void setUserID(Long userID) {
		this.userID = userID;
	}
}
