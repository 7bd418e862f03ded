/*
 * Serializable holder that pairs a file name and a PictureSuffix enum with picture content kept as
 * a String. Fields start null and setters assign them without checks.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.PictureSuffix;

import java.io.Serializable;

public class PictureModel implements Serializable{
	private String fileName;
	private PictureSuffix suffix;
	/**
	 * Held as a String, not an image object, despite its name.
	 */
	private String bufferedImage;
	public String getBufferedImage() {
		return bufferedImage;
	}
	public String getFileName() {
		return fileName;
	}
	public PictureSuffix getSuffix() {
		return suffix;
	}
	public void setBufferedImage(String bufferedImage) {
		this.bufferedImage = bufferedImage;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public void setSuffix(PictureSuffix suffix) {
		this.suffix = suffix;
	}
}
