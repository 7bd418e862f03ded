/*
 * Holds a date with an integer count and a decimal amount, exposed through getters only.
 */
package com.cydarix.pocketdoc.visitscheduling.widget;

import java.util.Date;

public class DateStats {

	private Date date;

	private int count;

	private double amount;

	public Date getDate() {
		return date;
	}

	public int getCount() {
		return count;
	}

	public double getAmount() {
		return amount;
	}
}
