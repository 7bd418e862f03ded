package com.cydarix.pocketdoc.cloud.activity;

import android.os.Message;

import com.cydarix.pocketdoc.enums.WordsDescriptionType;
import com.cydarix.pocketdoc.service.CoordinationCloudService;
import com.cydarix.pocketdoc.service.SelfStartingTask;

import java.util.List;

/**
 * Saves the description and picture ids as LeaConclusion for the activity's order id, then reports
 * to loadCallback.
 */
class SubmitLeaConclusionTask extends SelfStartingTask {

	final DiagnosisActivity activity;
	
	private final String description;
	private final List pictureIds;

	SubmitLeaConclusionTask(DiagnosisActivity activity, String description, List pictureIds) {
		this.activity = activity;
		this.description = description;
		this.pictureIds = pictureIds;
	}
	
	@Override
	public void execute() {
		CoordinationCloudService service = new CoordinationCloudService();
		boolean failed = service.setCloudOrderWordsDescription(activity.questionRecord.getOrderID(), description, pictureIds, WordsDescriptionType.LeaConclusion);
		Message msg = new Message();
		// Failure comes from isFailed(); what 4 carries the returned flag, false then.
		if (service.isFailed()) {
			msg.what = 100;
			msg.obj = service.getErrorMsg();
		} else {
			msg.what = 4;
			msg.obj = failed;
		}
		activity.loadCallback.sendMessage(msg);
	}

}
