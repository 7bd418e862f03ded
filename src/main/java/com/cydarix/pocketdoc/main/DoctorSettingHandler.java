/*
 * Main-thread receiver for LoadDoctorSettingTask results. On what 1 it caches the DoctorSetting,
 * marks the app logged in and stores today's date in the file cache. Any other what, including the
 * task's 100 error, is ignored.
 */
package com.cydarix.pocketdoc.main;

import android.os.Message;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.DoctorSetting;
import com.cydarix.pocketdoc.utilities.DateUtils;
import com.cydarix.pocketdoc.utilities.FileCache;
import com.cydarix.pocketdoc.utilities.WeakHandler;

class DoctorSettingHandler extends WeakHandler {

		final MainActivity activity;

		DoctorSettingHandler(MainActivity host, Object strong) {
			super(strong);

			this.activity = host;
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				DoctorSetting setting = (DoctorSetting) msg.obj;
				IUEApplication.cacheDoctorSetting(setting);
				IUEApplication.loggedIn = true;
				FileCache fileManager = FileCache.getInstance(activity);
				// Stored under token_time as year-month-day text with no time part.
				fileManager.putString("token_time",
						DateUtils.formatNow("yyyy-MM-dd"));
				break;
			default:
				break;
			}
		}
	}
