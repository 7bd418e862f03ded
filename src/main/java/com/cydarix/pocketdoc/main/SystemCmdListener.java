/*
 * Socket message listener registered by MainActivity: a DoctorCheckingCompleted command reloads
 * the doctor setting through loadDoctorSetting, and every other command is ignored.
 */
package com.cydarix.pocketdoc.main;

import com.cydarix.pocketdoc.connection.MessageListener;
import com.cydarix.pocketdoc.enums.SystemCmdType;
import com.cydarix.pocketdoc.model.SystemMessage;

class SystemCmdListener implements MessageListener {

	final MainActivity activity;

	SystemCmdListener(MainActivity host) {
		this.activity = host;
	}

	@Override
	public void onMessage(SystemMessage message) {
		switch (message.getCmd()) {
		case DoctorCheckingCompleted:
			activity.loadDoctorSetting();
			break;
		}
	}
}
