/*
 * Applies the messages that RequestTask sends after saving the doctor introduction, and always
 * hides the progress panel first: what 100 shows its error text as a toast, and what 3 carries the
 * update call's boolean flag.
 */
package com.cydarix.pocketdoc.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;

class ContentHandler extends WeakHandler {
    final MuitiContentActivity activity;

    ContentHandler(MuitiContentActivity activity, Object owner) {
        super(owner);
        this.activity = activity;
    }

    @Override
    public void processMessage(Message msg) {
	activity.dismissProgress();
	switch (msg.what) {
	case 100:
	    ToastUtils.show(activity, (String) msg.obj);
	    break;
	case 3:
	    // Only a false flag runs the steps below; true just leaves the progress hidden and the
	    // activity open.
	    boolean failed = (Boolean)msg.obj;
	    if(!failed){
		// Copies the saved picture ID into the global doctor setting and caches that setting
		// again.
		IUEApplication.getDoctorSetting().setPictureID(activity.introduction.getPictureID());
		IUEApplication.cacheDoctorSetting(IUEApplication.getDoctorSetting());
		
		Intent intent=new Intent("head_refersh");                 
		activity.sendBroadcast(intent);                                                                                     
		intent.putExtra("backdata",activity.contentEdit.getText().toString().trim());//把返回数据存入Intent 
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	    }
	    break;
	}
    }

}
