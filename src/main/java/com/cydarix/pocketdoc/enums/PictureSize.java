/*
 * Tags a picture as thumbnail or original by int code and maps a code back to its constant.
 */
package com.cydarix.pocketdoc.enums;

import java.util.ArrayList;
import java.util.List;

public enum PictureSize {
	Unknown(0),					//未知	
	PictureThumbnail(1),		//缩略图
	PictureOriginal(2);			//原图

	private final int value;

	private PictureSize(int value) {
		this.value = value;
	}
	public int getValue() {
		return value;
	}

	/**
	 * Unlike most sibling enums, this list includes Unknown, so findById(0) returns Unknown rather
	 * than null.
	 */
	private static List<PictureSize> list = new ArrayList<PictureSize>(3);
	static
	{
		list.add(Unknown);
		list.add(PictureThumbnail);
		list.add(PictureOriginal);
	}
	public static PictureSize findById(Integer id) {
		for (PictureSize item : PictureSize.getAll())
			if (id == item.getValue())
				return item;
		return null;
	}
	public static List<PictureSize> getAll() {
		return list;
	}

}
