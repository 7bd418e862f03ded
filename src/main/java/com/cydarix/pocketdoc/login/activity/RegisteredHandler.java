/*
 * Applies sign-up results on the handler's thread, hiding the loading view first for every
 * message. Code 1 starts the resend countdown. Code 2 with a DoctorSetting saves it, marks the
 * user logged in, stores today's date as token_time and moves on to the doctor application. Code
 * 100 shows the error.
 */
package com.cydarix.pocketdoc.login.activity;

import android.os.Message;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.DoctorSetting;
import com.cydarix.pocketdoc.setting.activity.GuideActivity;
import com.cydarix.pocketdoc.utilities.DateUtils;
import com.cydarix.pocketdoc.utilities.FileCache;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;

/**
 * 注册
 * 
 */
class RegisteredHandler extends WeakHandler {
	final RegisteredActivity activity;
	RegisteredHandler(RegisteredActivity x ,Object object) {
		super(object);
		this.activity = x;

	}

	@Override
	public void processMessage(Message msg) {
		this.activity.hideLoading();
		switch (msg.what) {
		case 1:
			// 验证码已发送，开始重发倒计时
			activity.startCountdown();

			break;
		case 2:
			// A null setting with code 2 does nothing beyond hiding the loading view.
			if (msg.obj != null) {
				ToastUtils.logEvent("register");
				// 注册成功
				// 缓存登录的用户Id和Token
				if (GuideActivity.getActivity() != null) {
					GuideActivity.getActivity().finish();
				}
				IUEApplication.saveDoctorSetting((DoctorSetting) msg.obj);
				IUEApplication.loggedIn = true;
				FileCache.getInstance(this.activity).putString(
						"token_time",
						DateUtils
								.formatNow("yyyy-MM-dd"));
				this.activity.goToApplyDoctor();
				this.activity.finish();
			}
			break;
		case 100:
			// arg1 of 1 marks a failed code request, which had disabled the button. A failed
			// registration leaves arg1 at 0 and so leaves the button alone.
			if (msg.arg1 == 1) {
				this.activity.validationButton.setEnabled(true);
			}
			String errorMsg = (String) msg.obj;
			// 显示错误
			ToastUtils.showToast(this.activity, errorMsg);
			break;
		default:
			break;
		}

	}
}
