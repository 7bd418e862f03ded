/*
 * Write-only Serializable bean: it has three setters and no getters, so nothing in this class
 * reads the fields back. userType takes the UserType enum.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.UserType;

import java.io.Serializable;

/**
 * Account sent with a registration.
 */
public class User implements Serializable {
	private String userName;
	private String password;
	private UserType userType;

	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public void setUserType(UserType userType) {
		this.userType = userType;
	}
}
