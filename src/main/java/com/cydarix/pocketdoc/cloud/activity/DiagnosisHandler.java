/*
 * Dispatches results posted to the diagnosis screen by message code. Every message first dismisses
 * the progress indicator, so any posted result, success or error, ends the wait. Code 2 confirms
 * an uploaded picture, codes 3 and 4 both return to the main screen, codes 5 and 6 load the first
 * saved conclusion, and code 100 shows the error text carried in obj.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.os.Message;

import com.cydarix.pocketdoc.model.CloudSubmitInfo;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;

import java.util.List;

class DiagnosisHandler extends WeakHandler {

    final DiagnosisActivity activity;

    DiagnosisHandler(DiagnosisActivity activity, Object owner) {
        super(owner);
        this.activity = activity;
    }

    @Override
    public void processMessage(Message msg) {
        activity.dismissProgress();
        switch (msg.what) {
            case 2:
                // obj must be a boxed Long here; a null would throw when it is unboxed.
                long pictureID = (Long) msg.obj;
                ToastUtils.logDebug("uploadpicture");
                ToastUtils.show(activity, "上传成功");
                // The new id is handed to the activity before the bitmap it came from is released.
                activity.updateSelectedPicture(pictureID);
                activity.releaseBitmap();
                break;
            case 3:
                activity.navigateToMain();
                break;
            case 4:
                activity.navigateToMain();
                break;
            case 5:
                // Codes 5 and 6 use only the first record. A null or empty list disables the
                // conclusion editor instead of showing it.
                List<CloudSubmitInfo>cloudSubmitConclusion2 = (List<CloudSubmitInfo>) msg.obj;
                if (cloudSubmitConclusion2 == null || cloudSubmitConclusion2.size() == 0) {
                    activity.diagnosisEdit.setEnabled(false);
                } else {
                    activity.pictureIds= cloudSubmitConclusion2.get(0).getPictureID();
                    String conclusion = cloudSubmitConclusion2.get(0).getConclusion();
                    activity.showConclusion(activity.pictureIds, conclusion);
                }
                break;
            case 6:
                List<CloudSubmitInfo>cloudSubmitConclusion = (List<CloudSubmitInfo>) msg.obj;
                if (cloudSubmitConclusion == null || cloudSubmitConclusion.size() == 0) {
                    activity.diagnosisEdit.setEnabled(false);
                } else {
                    activity.pictureIds= cloudSubmitConclusion.get(0).getPictureID();
                    String conclusion = cloudSubmitConclusion.get(0).getConclusion();
                    activity.showConclusion(activity.pictureIds, conclusion);
                }
                break;
            case 100:
                // obj holds the task's error text; it then falls into the empty default, which
                // does nothing more.
                ToastUtils.show(activity, (String) msg.obj);
            default:
        }
    }
}
