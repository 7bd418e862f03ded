/*
 * Classifies the purpose of an uploaded picture by int code, from certificates and ID card sides
 * to chat, conclusion and feedback images. A code is resolved back to its type through a static
 * list.
 */
package com.cydarix.pocketdoc.enums;

import java.util.ArrayList;
import java.util.List;

public enum PictureType {
	Unknown(0), 					// 未知
	Picture(1), 					// 普通图片
	QualificationCertificate(2), 	// 资格证书
	IDCard1(3), 					// 身份证照片(正)
	IDCard2(4), 					// 身份证照片(反)
	SelfProduct(5), 				// 自制饮品
	QuestionPicture(6), 			// 问诊图片
	ChatMessagePicture(7), 			// 聊天图片
	CloudLogo(8), 					// 云上会所Logo
	LeadConclusionPic(9), 			// 沟通结论图片
	LeaConclusionPic(10), 			// 协同结论图片
	HomeCloudPicture(11), 			// 家云图片
	FeedbackPicture(12); 			// 反馈图片

	private final int value;

	private PictureType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Holds the twelve types with codes 1 to 12; Unknown is absent, so findById(0) returns null.
	 */
	private static List<PictureType> list = new ArrayList<PictureType>(10);
	static {
		list.add(Picture);
		list.add(QualificationCertificate);
		list.add(IDCard1);
		list.add(IDCard2);
		list.add(SelfProduct);
		list.add(QuestionPicture);
		list.add(ChatMessagePicture);
		list.add(CloudLogo);
		list.add(LeadConclusionPic);
		list.add(LeaConclusionPic);
		list.add(HomeCloudPicture);
		list.add(FeedbackPicture);
	}

	/**
	 * A null id throws NullPointerException when it is unboxed for the == comparison.
	 */
	public static PictureType findById(Integer id) {
		for (PictureType item : PictureType.getAll())
			if (id == item.getValue())
				return item;
		return null;
	}

	public static List<PictureType> getAll() {
		return list;
	}

}
