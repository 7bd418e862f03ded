/*
 * Logs out from the doctor-application screen. It calls SocketManager.logout, saves a null doctor
 * setting, opens the login screen and finishes the current activity so Back does not return to it.
 */
package com.cydarix.pocketdoc.login.activity;

import android.content.Intent;
import android.view.View;

import com.cydarix.pocketdoc.connection.SocketManager;
import com.cydarix.pocketdoc.global.IUEApplication;

class ApplyDoctorLogoutListener implements View.OnClickListener {

	final ApplyDoctorActivity activity;
	ApplyDoctorLogoutListener(ApplyDoctorActivity x) {
		this.activity = x;
	}
	@Override
	public void onClick(View v) {
		SocketManager.logout();
		IUEApplication.saveDoctorSetting(null);
		this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
		this.activity.finish();
	}
}
