/*
 * Wraps a NewCarePackage with a start time, a list of integers named week and a list of dates
 * named monthDate. It only stores these values, and nothing here checks that the lists agree with
 * each other or with the package.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class NewAddCarePackage implements Serializable {

	public List<Date> getMonthDate() {
		return monthDate;
	}
	public NewCarePackage getNewCarePackage() {
		return newCarePackage;
	}
	public Date getStartTime() {
		return StartTime;
	}
	public List<Integer> getWeek() {
		return week;
	}
	public void setMonthDate(List<Date> monthDate) {
		this.monthDate = monthDate;
	}
	public void setNewCarePackage(NewCarePackage newCarePackage) {
		this.newCarePackage = newCarePackage;
	}
	/**
	 * The field is spelled StartTime, so the parameter does not shadow it and the assignment needs
	 * no this.
	 */
	public void setStartTime(Date startTime) {
		StartTime = startTime;
	}
	public void setWeek(List<Integer> week) {
		this.week = week;
	}
	private List<Date> monthDate;
	private NewCarePackage newCarePackage;
	private Date StartTime;
	private List<Integer> week;
}
