/*
 * Applies the login result posted by LoginTask on the handler's thread, hiding the loading view
 * first for every message. Code 100 shows the error and re-enables the submit button. Code 1 with
 * a non-null setting closes any open guide screen, saves the setting and marks the app logged in.
 * It then refreshes push registration, stores today's date as token_time, and routes by register
 * state to the application screen or the main screen.
 */
package com.cydarix.pocketdoc.login.activity;

import android.content.Intent;
import android.os.Message;

import com.cydarix.pocketdoc.enums.RegisterState;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.main.MainActivity;
import com.cydarix.pocketdoc.model.DoctorSetting;
import com.cydarix.pocketdoc.push.PushChannel;
import com.cydarix.pocketdoc.setting.activity.GuideActivity;
import com.cydarix.pocketdoc.utilities.DateUtils;
import com.cydarix.pocketdoc.utilities.FileCache;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;

/**
 * 
 * 登录的handler
 *
 */
class LoginHandler extends WeakHandler {
	final LoginActivity activity;
	LoginHandler(LoginActivity x ,Object object) {
		super(object);
		this.activity = x;
	}

	@Override
	public void processMessage(Message msg) {
		this.activity.hideLoading();
		switch (msg.what) {
		case 100:
			String errorMsg = (String) msg.obj;
			// 显示错误并允许再次尝试登录
			ToastUtils.showToast(this.activity, errorMsg);
			this.activity.submitButton.setEnabled(true);
			break;
		case 1:
			// 登录成功，缓存用户信息
			DoctorSetting doctorSetting = (DoctorSetting) msg.obj;
			// A null setting leaves the user on the login screen, with nothing done beyond hiding
			// the loading view.
			if (doctorSetting != null) {
				if (GuideActivity.getActivity() != null) {
					GuideActivity.getActivity().finish();
				}
				IUEApplication.saveDoctorSetting(doctorSetting);
				IUEApplication.loggedIn = true;
				PushChannel
				.refreshRegistration(true);
				// Saved as text in yyyy-MM-dd form under the token_time key.
				FileCache.getInstance(this.activity).putString(
						"token_time",
						DateUtils
								.formatNow("yyyy-MM-dd"));
				// 根据注册状态跳转
				if (IUEApplication.getDoctorSetting().getRegisterState() == RegisterState.unPass
						|| IUEApplication.getDoctorSetting()
								.getRegisterState() == RegisterState.unRegister) {
					// Reached for the unPass and unRegister states, read back from the setting
					// just saved; every other state opens MainActivity.
					this.activity.startActivity(new Intent(this.activity,
							ApplyDoctorActivity.class));

				} else {
					this.activity.startActivity(new Intent(this.activity, MainActivity.class));
				}
				this.activity.finish();
			}
			break;
		default:
			break;
		}
	}
}
