/*
 * Assembles a cloud service's details into one object: the CloudIntroduction record, the owner's
 * DoctorIcon and academic rank, a list of DoctorIntroductionInfo entries, a list of DoctorIcon
 * leads, and the question price as a CloudPrice. The list setters store the caller's list object
 * itself, and the getters return that same object. As a result, adding to a list after setting it,
 * or adding to a returned list, changes this object. Any part may be null, and nothing here
 * replaces a null list with an empty one.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;
import java.util.List;

public class CloudIntroductionInfo implements Serializable {

	/**
	 * 个人信息
	 */
	private DoctorIcon ownerIcon;

	/**
	 * 职位
	 */
	private String academicRank;

	/**
	 * 参与医生
	 */
	private List<DoctorIntroductionInfo> doctorIntroduction;

	/**
	 * 云信息
	 */
	private CloudIntroduction cloudIntroduction;

	/**
	 * 领导
	 */
	private List<DoctorIcon> lead;

	/**
	 * 提问价格
	 */
	private CloudPrice questionPrice;

	public String getAcademicRank() {
		return academicRank;
	}

	public CloudIntroduction getCloudIntroduction() {
		return cloudIntroduction;
	}

	public List<DoctorIntroductionInfo> getDoctorIntroduction() {
		return doctorIntroduction;
	}

	public List<DoctorIcon> getLead() {
		return lead;
	}

	public DoctorIcon getOwnerIcon() {
		return ownerIcon;
	}

	public CloudPrice getQuestionPrice() {
		return questionPrice;
	}

	public void setAcademicRank(String academicRank) {
		this.academicRank = academicRank;
	}

	public void setCloudIntroduction(CloudIntroduction cloudIntroduction) {
		this.cloudIntroduction = cloudIntroduction;
	}

	public void setDoctorIntroduction(List<DoctorIntroductionInfo> doctorIntroduction) {
		this.doctorIntroduction = doctorIntroduction;
	}

	public void setLead(List<DoctorIcon> lead) {
		this.lead = lead;
	}

	public void setOwnerIcon(DoctorIcon ownerIcon) {
		this.ownerIcon = ownerIcon;
	}

	public void setQuestionPrice(CloudPrice questionPrice) {
		this.questionPrice = questionPrice;
	}
}
