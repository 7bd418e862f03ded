package com.cydarix.pocketdoc.cloud.activity;

import android.os.Message;

import com.cydarix.pocketdoc.enums.WordsDescriptionType;
import com.cydarix.pocketdoc.service.CoordinationCloudService;
import com.cydarix.pocketdoc.service.TaskExecutor;

import java.util.List;

/**
 * Saves the description and picture ids as LeaSubmit for activity.orderId and reports to the
 * activity handler.
 */
class SubmitLeaCallback implements TaskExecutor.Task {
	
	final NewDocumentActivity activity;
	
	private final String description;
	private final List pictureIds;
	
	SubmitLeaCallback(NewDocumentActivity activity, String description, List pictureIds) {
		this.activity = activity;
		this.description = description;
		this.pictureIds = pictureIds;
	}
	
	@Override
	public void run() {
		CoordinationCloudService service = new CoordinationCloudService();
		boolean failed = service.setCloudOrderWordsDescription(activity.orderId, description, pictureIds, WordsDescriptionType.LeaSubmit);
		Message msg = new Message();
		// What 1 is sent whenever isFailed() is false.
		if (service.isFailed()) {
			msg.obj = service.getErrorMsg();
	        msg.what = 100;
		} else {
			msg.what = 1;
			msg.obj = failed;
		}
		activity.handler.sendMessage(msg);
	}
}
