/*
 * Receives results posted by the doctor-application screen's background work and applies them to
 * that screen on the handler's thread. Code 1 marks the cached doctor setting as registered and
 * awaiting examination, then opens the main screen and closes this one. Code 2 passes an uploaded
 * picture id to the activity and releases its bitmap. Codes 3 and 4 rewrite the qualification or
 * ID-card label with a percent suffix, and code 100 shows the error text carried in msg.obj.
 */
package com.cydarix.pocketdoc.login.activity;

import android.content.Intent;
import android.os.Message;

import com.cydarix.pocketdoc.enums.RegisterState;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.main.MainActivity;
import com.cydarix.pocketdoc.model.DoctorSetting;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;

class ApplyDoctorHandler extends WeakHandler {
	final ApplyDoctorActivity activity;
	ApplyDoctorHandler(ApplyDoctorActivity x ,Object object) {
		super(object);
		this.activity = x;
	}

	@Override
	public void processMessage(Message msg) {
		switch (msg.what) {

		case 1:
			// 注册申请提交成功
			ToastUtils.logRequest("doctoregister");
			// The setting is read, its register state changed, and the object written back through
			// cacheDoctorSetting.
			DoctorSetting doctorSetting = IUEApplication.getDoctorSetting();
			doctorSetting.setRegisterState(RegisterState.RegisteredAndUnExamine);
			IUEApplication.cacheDoctorSetting(doctorSetting);
			ToastUtils.showToast(this.activity, "提交完毕");
			this.activity.startActivity(new Intent(this.activity,
					MainActivity.class));
			this.activity.finish();
			break;
		case 2:
			// Unboxing assumes msg.obj is a Long; a null or any other type throws here.
			long uploadPhotoId = (Long) msg.obj;
			ToastUtils.logRequest("uploadpicture");
			ToastUtils.showToast(this.activity, "上传成功");
			// Handle file upload response, msg.obj holds the result
			activity.applyPictureId(uploadPhotoId);
			this.activity.recycleBitmap();
			break;
		case 3:
			// Everything from the first '[' on is the old progress suffix, so splitting and
			// trimming recovers the bare label; for example, "Cert [40%]" becomes "Cert".
			String qualificationTemp = this.activity.qualificationText.getText().toString().split("\\[")[0]
					.trim();
			Integer qualfinalProgress = (Integer) msg.obj;
			// At 100 or more the suffix is dropped, so a finished upload shows only the label;
			// below that, 40 gives "Cert [40%]".
			if (qualfinalProgress >= 100) {
				this.activity.qualificationText.setText(qualificationTemp);
			} else {
				this.activity.qualificationText.setText(qualificationTemp + " ["
						+ qualfinalProgress.toString() + "%]");

			}
			break;
		case 4:
			String idcardTemp = this.activity.idCardText.getText().toString().split("\\[")[0].trim();
			Integer idCardfinalProgress = (Integer) msg.obj;
			if (idCardfinalProgress >= 100) {
				this.activity.idCardText.setText(idcardTemp);
			} else {
				this.activity.idCardText.setText(idcardTemp + " [" + idCardfinalProgress.toString()
						+ "%]");
			}
			break;
		case 100:
			String errorMsg = (String) msg.obj;
			// 显示错误
			ToastUtils.showToast(this.activity, errorMsg);
		default:
			break;
		}
	}
}
