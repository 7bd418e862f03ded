/*
 * Chooses whose written descriptions to load, fetches them for the activity's questionId and posts
 * them to ShowDocumentActivity's handler 850 ms later, as code 1 with the list or as code 100 with
 * error text.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.os.Message;

import com.cydarix.pocketdoc.enums.MemberType;
import com.cydarix.pocketdoc.enums.WordsDescriptionType;
import com.cydarix.pocketdoc.model.CloudSubmitInfo;
import com.cydarix.pocketdoc.service.CoordinationCloudService;
import com.cydarix.pocketdoc.service.TaskExecutor;

import java.util.List;

/**
 * Fetches the written descriptions for questionId and posts them to the handler.
 */
class SubmitDocumentTask implements TaskExecutor.Task {
	final ShowDocumentActivity activity;

	SubmitDocumentTask(ShowDocumentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		CoordinationCloudService service = new CoordinationCloudService();
		WordsDescriptionType type;
		// Patient descriptions are requested only outside upload mode and only when the record's
		// member type is OrdinaryMember. Upload mode, a null record or any other member type
		// request LeaSubmit. For example, isUpload false with an OrdinaryMember record gives
		// PatientSubmit.
		if (activity.isUpload) {
			type = WordsDescriptionType.LeaSubmit;
		} else {
			if (activity.recordInfo == null) {
				type = WordsDescriptionType.LeaSubmit;
			} else {
				if (activity.recordInfo.getMemberType() == MemberType.OrdinaryMember)
					type = WordsDescriptionType.PatientSubmit;
				else
					type = WordsDescriptionType.LeaSubmit;
			}
		}

		List<CloudSubmitInfo> list = service.getCloudOrderWordsDescription(activity.questionId, type);
		Message message = new Message();
		if (service.isFailed()) {
			message.what = 100;
			message.obj = service.getErrorMsg();
		} else {
			message.what = 1;
			message.obj = list;
		}
		activity.handler.sendMessageDelayed(message, 850);
	}
}
