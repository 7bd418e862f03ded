/*
 * Serializable holder of an id and a name; nothing in this class sets either field, and only the
 * name can be read.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;

/**
 * 科室. Read from the server's department list and sent back inside DoctorIntroduction.
 */
public class Department implements Serializable {
	private Long departmentID;
	private String departmentName;

	public String getDepartmentName() {
		return departmentName;
	}
}
