/*
 * Pairs a title with a drawable that the constructor loads once from the context's resources by
 * id, so the context is used only during construction.
 */
package com.cydarix.pocketdoc.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class TitledDrawable {
	private String title;
	private Drawable icon;

	public TitledDrawable(Context context, String title, int iconId) {
		this.title = title;
		icon = context.getResources().getDrawable(iconId);
	}

	public String getTitle() {
		return title;
	}

	public Drawable getIcon() {
		return icon;
	}

}
