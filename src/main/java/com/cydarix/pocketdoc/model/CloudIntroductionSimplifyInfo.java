/*
 * Summarises a cloud service in flat fields: its ID, its title, the owner as plain text, an icon
 * picture ID, a membership level, an audit state, and a flag for whether asking a question costs
 * money. It holds no reference to CloudIntroduction, so the owner appears here only as a name
 * string.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.AuditState;
import com.cydarix.pocketdoc.enums.MemberType;

import java.io.Serializable;

public class CloudIntroductionSimplifyInfo implements Serializable{

	/**
	 * 云服务ID
	 */
	private Long cloudIntroductionID;
	/**
	 * 标题
	 */
	private String title;
	/**
	 * 拥有者
	 */
	private String owner;

	/**
	 * 云图标
	 */
	private Long pictureID;

	/**
	 * 会员级别
	 */
	private MemberType memberType;

	/**
	 * 审核状态
	 */
	private AuditState auditState;

	/**
	 * 提问是否付费
	 */
	private Boolean isQuestionFee;

	public AuditState getAuditState() {
		return auditState;
	}

	public Long getCloudIntroductionID() {
		return cloudIntroductionID;
	}

	/**
	 * Under JavaBeans naming, this getter reads a property called isQuestionFee, not questionFee.
	 * A null result means the flag was never set.
	 */
	public Boolean getIsQuestionFee() {
		return isQuestionFee;
	}

	public MemberType getMemberType() {
		return memberType;
	}

	public String getOwner() {
		return owner;
	}

	public Long getPictureID() {
		return pictureID;
	}

	public String getTitle() {
		return title;
	}

	public void setAuditState(AuditState auditState) {
		this.auditState = auditState;
	}

	public void setCloudIntroductionID(Long cloudIntroductionID) {
		this.cloudIntroductionID = cloudIntroductionID;
	}

	public void setIsQuestionFee(Boolean isQuestionFee) {
		this.isQuestionFee = isQuestionFee;
	}

	public void setMemberType(MemberType memberType) {
		this.memberType = memberType;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public void setPictureID(Long pictureID) {
		this.pictureID = pictureID;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
