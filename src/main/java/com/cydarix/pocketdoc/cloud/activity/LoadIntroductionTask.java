/*
 * Background task that fetches the DoctorIntroduction for activity.doctorId and reports to
 * activity.loadCallback. It sends code 100 with the service error when isFailed() is true, and
 * code 1 with the doctor otherwise.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.os.Message;

import com.cydarix.pocketdoc.model.DoctorIntroduction;
import com.cydarix.pocketdoc.service.DoctorService;
import com.cydarix.pocketdoc.service.SelfStartingTask;

class LoadIntroductionTask extends SelfStartingTask {

	final DoctorIntroductionActivity activity;

	LoadIntroductionTask(DoctorIntroductionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void execute() {
		DoctorService service = new DoctorService();
		DoctorIntroduction doctor = service.getDoctorIntroduction(activity.doctorId);
		Message msg = new Message();
		// Success is judged only by isFailed(), and the returned object is not checked here.
		if (service.isFailed()) {
			msg.what = 100;
			msg.obj = service.getErrorMsg();
		} else {
			msg.what = 1;
			msg.obj = doctor;
		}
		activity.loadCallback.sendMessage(msg);
	}

}
