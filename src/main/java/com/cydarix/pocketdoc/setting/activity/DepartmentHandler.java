/*
 * Applies department-screen results to the activity. Code 1 shows a loaded department list, code
 * 100 toasts an error, and code 3 carries an upload failure flag. On success it copies the
 * doctor's picture ID into the app-wide doctor setting, persists that setting, broadcasts
 * "head_refersh" and closes the screen.
 */
package com.cydarix.pocketdoc.setting.activity;

import android.content.Intent;
import android.os.Message;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.Department;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;

import java.util.List;

class DepartmentHandler extends WeakHandler {
	final DepartmentActivity activity;

	DepartmentHandler(DepartmentActivity activity, Object owner) {
		super(owner);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		this.activity.dismissProgress();
		switch (msg.what) {
		case 1:
			List<Department> departments = (List<Department>) msg.obj;
			activity.showDepartments(departments);
			break;
		case 100:
			ToastUtils.showToast(this.activity, (String) msg.obj);
			break;
		case 3:
			// msg.obj here is a failure flag, so false means success; a true flag does nothing
			// beyond the progress dismissal above.
			boolean isFailed = (Boolean) (msg.obj);
			if (!isFailed) {
				ToastUtils.showToast(this.activity, "个人信息上传成功");

				// 保存医生信息
				IUEApplication.getDoctorSetting().setPictureID(
						activity.doctor.getPictureID());
				// 保存到本地
				IUEApplication
						.cacheDoctorSetting(IUEApplication.getDoctorSetting());
				// 发送广播刷新头像
				Intent intentBroad = new Intent("head_refersh");
				activity.sendBroadcast(intentBroad);
				// 结束当前界面
				activity.finish();
			}
			break;
		default:
			break;
		}
	}
}
