/*
 * Turns download messages into notification updates on the looper of the thread that created
 * UpdateService. Message 1 shows service.progress in the text and progress bar, 2 marks
 * completion, installs the APK and stops the service, and 4 marks failure. All messages use
 * notification id 0.
 */
package com.cydarix.pocketdoc.common.service;

import android.os.Handler;
import android.os.Message;

import com.cydarix.pocketdoc.android.R;

/**
 * 下载更新新版本
 */
class UpdateHandler extends Handler {
	 final UpdateService service;
	 UpdateHandler(UpdateService s)
	 {
		 service = s;
	 }
	
	@Override
	public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 1://进度显示
            	// For example, progress 37 shows "37%" and a bar at 37 of 100.
            	service.notification.contentView.setTextViewText(R.id.notificationPercent, 
            			service.progress + "%");
            	service.notification.contentView.setProgressBar(R.id.notificationProgress, 100, service.progress, false);
            	service.notification.tickerText = "正在下载";
            	service.notificationManager.notify(0, service.notification);
                break;
            case 2:
            	service.notification.tickerText = "下载完成";
            	service.notificationManager.notify(0, service.notification);
            	// The notification is posted with the new ticker and removed right away, before
            	// the installer starts.
            	service.notificationManager.cancel(0); 
            	
            	service.installApk();
            	service.stopSelf();
                break;
           
            case 4:
            	service.notification.tickerText = "下载失敗";
            	service.notificationManager.notify(0, service.notification);
            	service.notificationManager.cancel(0);
            	
                break;
        }
    }
}
