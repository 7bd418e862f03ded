/*
 * Reads the display metrics of the given Context's resources for density, screen size in pixels
 * and unit conversions; dpToPx is dipToPx under another name.
 */
package com.cydarix.pocketdoc.utilities;

import android.content.Context;

public class DisplayUtils {

	public static float getDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static int dipToPx(Context context, float dp) {
		// Adding 0.5 before truncating rounds to the nearest pixel: 11 dp at density 1.5 is 16.5,
		// and 17.0 truncates to 17.
		return (int) (dp * getDensity(context) + 0.5f);
	}

	public static int dpToPx(Context context, float dp) {
		return dipToPx(context, dp);
	}

	public static float spToPx(Context context, float sp) {
		return sp * context.getResources().getDisplayMetrics().scaledDensity;
	}
}
