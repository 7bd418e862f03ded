/*
 * Bundles a cloud service's title and ID with a doctor's name, ID and post title, a member ID and
 * an audit state in one flat serializable record. The two enum fields hold AuditState and
 * PostTitle constants directly. Java serializes enum constants by name, so reading a stored
 * instance back fails if one of those constants has been renamed or removed.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.AuditState;
import com.cydarix.pocketdoc.enums.PostTitle;

import java.io.Serializable;

public class CloudCheckLea implements Serializable {

	private String cloudTitle;
	private Long cloudIntroductionID;
	private String doctorName;
	private Long doctorID;
	/**
	 * memberID is a separate Long from doctorID, and nothing here relates the two.
	 */
	private Long memberID;
	private PostTitle postTitle;
	private AuditState auditState;

	public AuditState getAuditState() {
		return auditState;
	}

	public Long getCloudIntroductionID() {
		return cloudIntroductionID;
	}

	public String getCloudTitle() {
		return cloudTitle;
	}

	public Long getDoctorID() {
		return doctorID;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public Long getMemberID() {
		return memberID;
	}

	public PostTitle getPostTitle() {
		return postTitle;
	}

	public void setAuditState(AuditState auditState) {
		this.auditState = auditState;
	}

	public void setCloudIntroductionID(Long cloudIntroductionID) {
		this.cloudIntroductionID = cloudIntroductionID;
	}

	public void setCloudTitle(String cloudTitle) {
		this.cloudTitle = cloudTitle;
	}

	public void setDoctorID(Long doctorID) {
		this.doctorID = doctorID;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public void setMemberID(Long memberID) {
		this.memberID = memberID;
	}

	public void setPostTitle(PostTitle postTitle) {
		this.postTitle = postTitle;
	}
}
