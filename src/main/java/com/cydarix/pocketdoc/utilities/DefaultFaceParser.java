/*
 * The constructor loads the face texts once. parseFaces then searches the text for every entry and
 * covers each occurrence with an ImageSpan of the matching drawable; the characters themselves
 * stay in place.
 */
package com.cydarix.pocketdoc.utilities;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.cydarix.pocketdoc.android.R;

/**
 * Shows each face text of default_face_texts (entry n-1, e.g. "[微笑]") as the picture
 * default_face_n, the reverse of the mapping ChatInputEventHandler uses on input.
 */
public class DefaultFaceParser {
	private final Context context;
	private final String[] faceTexts;

	public DefaultFaceParser(Context context) {
		this.context = context;
		this.faceTexts = context.getResources().getStringArray(R.array.default_face_texts);
	}

	public CharSequence parseFaces(String text) {
		SpannableString spannable = new SpannableString(text);
		for (int i = 0; i < faceTexts.length; i++) {
			// The drawable is looked up by name at run time; getIdentifier returns 0 when no
			// drawable of that name exists.
			int resId = context.getResources().getIdentifier("default_face_" + (i + 1), "drawable",
					context.getPackageName());
			// Each search resumes just past the previous match, so matches of one face text never
			// overlap: "[x][x]" searched for "[x]" gets spans at 0 and 3.
			for (int start = text.indexOf(faceTexts[i]); start >= 0; start = text.indexOf(faceTexts[i],
					start + faceTexts[i].length())) {
				spannable.setSpan(new ImageSpan(context, resId), start, start + faceTexts[i].length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return spannable;
	}
}
