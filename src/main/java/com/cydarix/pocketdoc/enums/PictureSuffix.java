/*
 * Maps any text that contains an image format name to one of three suffix constants, using
 * case-insensitive substring checks.
 */
package com.cydarix.pocketdoc.enums;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片后缀
 */
public enum PictureSuffix {

	Jpg("jpg"),			//jpg
	Png("png"),			//png
	Gif("gif");			//gif

	private final String descriptionName;

	private PictureSuffix(String name) {
		this.descriptionName = name;
	}

	public String getDescriptionName() {
		return descriptionName;
	}

	private static List<PictureSuffix> list = new ArrayList<PictureSuffix>();
	static {
		list.add(Jpg);
		list.add(Png);
		list.add(Gif);
	}

	/**
	 * Checks run in the order jpeg, png, gif, jpg, and the first hit wins: "A.PNG.jpg" gives Png
	 * and "photo.jpeg" gives Jpg. A null name throws NullPointerException.
	 */
	public static PictureSuffix findIDByName(String name) {
		String mName = name.toLowerCase();
		if (mName.contains("jpeg")) {
			return Jpg;
		} else if (mName.contains("png")) {
			return Png;
		} else if (mName.contains("gif")) {
			return Gif;
		} else if (mName.contains("jpg")) {
			return Jpg;
		} else {
			return null;
		}
	}

	public static List<PictureSuffix> getAll() {
		return list;
	}
}
