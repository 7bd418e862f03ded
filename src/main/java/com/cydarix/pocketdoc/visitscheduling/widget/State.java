/*
 * Names the display states a day cell in the calendar views can take.
 */
package com.cydarix.pocketdoc.visitscheduling.widget;

public enum State {
	TODAY, CURRENT_MONTH_DAY, PAST_MONTH_DAY, NEXT_MONTH_DAY, UNREACH_DAY, ON_CLICK_DAY, Event_DAY, UNONCLICK_DAY;
}
