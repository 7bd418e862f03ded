/*
 * Background task that fetches the LeaConclusion word descriptions for activity.questionId and
 * posts them to activity.loadCallback as code 6. It sends code 100 with the service error text
 * instead when isFailed() reports failure.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.os.Message;

import com.cydarix.pocketdoc.enums.WordsDescriptionType;
import com.cydarix.pocketdoc.model.CloudSubmitInfo;
import com.cydarix.pocketdoc.service.CoordinationCloudService;
import com.cydarix.pocketdoc.service.SelfStartingTask;

import java.util.List;

class LoadLeaConclusionTask extends SelfStartingTask {

	final DiagnosisActivity activity;
	
	LoadLeaConclusionTask(DiagnosisActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void execute() {
		CoordinationCloudService service = new CoordinationCloudService();
		List<CloudSubmitInfo> list = service.getCloudOrderWordsDescription(activity.questionId, WordsDescriptionType.LeaConclusion);
		Message msg = new Message();
		if (service.isFailed()) {
			msg.what = 100;
			msg.obj = service.getErrorMsg();
		} else {
			// Code 6 keeps this list apart from the LeadConclusion list, which
			// LoadLeadConclusionTask posts to the same handler as code 5.
			msg.what = 6;
			msg.obj = list;
		}
		activity.loadCallback.sendMessage(msg);		
	}

}
