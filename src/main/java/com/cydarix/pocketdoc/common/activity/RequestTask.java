/*
 * Task that sends the activity's introduction through DoctorService and reports to
 * activity.handler. It posts what 100 with the service's error text when isFailed is set, and
 * otherwise what 3 with the boolean from the update call, which ContentHandler reads as the
 * failure flag.
 */
package com.cydarix.pocketdoc.common.activity;

import android.os.Message;

import com.cydarix.pocketdoc.service.DoctorService;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.ToastUtils;

class RequestTask implements TaskExecutor.Task {
    final MuitiContentActivity activity;
    RequestTask(MuitiContentActivity activity){
	this.activity = activity;
    }

    @Override
    public void run() {
	DoctorService doctorservice = new DoctorService();
	ToastUtils.log("getIntroductionrequest");
	boolean failed=doctorservice.updateDoctorIntroduction(activity.introduction);
	Message message = new Message();
	if (doctorservice.isFailed()){					
	    message.what = 100;								
	    message.obj =doctorservice.getErrorMsg(); 
	}else {				
	    message.what = 3;								
	    message.obj =failed; 
	}					
	activity.handler.sendMessage(message);
    }

}
