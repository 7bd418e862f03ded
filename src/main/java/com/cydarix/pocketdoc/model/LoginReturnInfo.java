/*
 * Carries the outcome of a login attempt as a status and a message.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.LoginStatus;

import java.io.Serializable;

public class LoginReturnInfo implements Serializable
{

	private String message;
	/**
	 * This defaults to Successful, so an instance whose status is never set reports success, and
	 * failure paths must call setStatus.
	 */
	private LoginStatus status = LoginStatus.Successful;

	public String getMessage()
	{
		return message;
	}

	public LoginStatus getStatus()
	{
		return status;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public void setStatus(LoginStatus status)
	{
		this.status = status;
	}

}
