/*
 * Applies a post title pick: it shows items[which] in positionEditor and stores the matching
 * PostTitle in registerInfo. This relies on items and PostTitle.getAll() sharing the same order,
 * index for index.
 */
package com.cydarix.pocketdoc.login.activity;

import android.content.DialogInterface;

import com.cydarix.pocketdoc.enums.PostTitle;

class PostTitleDialogListener implements DialogInterface.OnClickListener {
	private final String[] items;
	final ApplyDoctorActivity activity;
	PostTitleDialogListener(ApplyDoctorActivity x, String[] items) {
		this.activity = x;
		this.items = items;

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 直接记录职位
		this.activity.positionEditor.setText(items[which]);
		this.activity.registerInfo.setPostTitle(PostTitle.getAll().get(which));
		dialog.dismiss();
	}
}
