/*
 * Background service that offers an app update and, if the user accepts, downloads and installs
 * the new APK. onStartCommand prepares the download notification, and its super call then reaches
 * onStart. onStart shows a system-level confirm dialog, with the static updatePromptAllowed flag
 * allowing only one pending prompt. The dialog buttons either stop the service or call
 * startDownload, which runs DownloadTask on a new thread. The response handler posts messages to
 * handler, and UpdateHandler updates the notification and finally calls installApk and stopSelf.
 */
package com.cydarix.pocketdoc.common.service;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.view.WindowManager;
import android.widget.RemoteViews;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.main.MainActivity;
import com.cydarix.pocketdoc.utilities.FileUtils;

/**
 * 更新应用
 */
public class UpdateService extends Service {

	/**
	 * Last reported download percentage, from 0 to 100. The response handler writes it and
	 * UpdateHandler shows it.
	 */
	int progress;
	/**
	 * Set in onStartCommand. installApk and the response handler need it, so the download must
	 * start after that.
	 */
	Context context;
	NotificationManager notificationManager = null;
	Notification notification=null;
	private Intent intent=null;
	private PendingIntent pendingIntent=null;

	/**
	 * False while an update dialog is pending, and a start in that state stops the service at
	 * once. Either dialog button sets it back to true.
	 */
	static boolean updatePromptAllowed = true;

	/**
	 * Created together with the service, so its messages are handled on the thread that
	 * constructed the service.
	 */
	Handler handler = new UpdateHandler(this);
	
	final void startDownload()
    {
        Thread thread = new Thread(new DownloadTask(this));
        thread.start();
    }

	 /*apk文件安装*/
    final void installApk() {
    	// Same path that the download handler wrote the package to.
    	String localPath = FileUtils.getApkFilePath(context);
        if (localPath != null)
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse("file://" + localPath), "application/vnd.android.package-archive");
            // Needed because the activity is started from a service context rather than an
            // activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	

	@Override
	public void onStart(Intent intent, int startId) {	
		if (updatePromptAllowed)
		{
			updatePromptAllowed = false;
			
			// Without the application instance no dialog is shown and the service just stops.
			if (IUEApplication.instance != null)
			{
				showUpdateDialog();
			}
			else
			{
				stopSelf();
			}
		}
		else
		{
			stopSelf();
		}
	}
	
	public void showUpdateDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("更新");
        builder.setMessage("下载最新版本");
        //更新
        builder.setPositiveButton("打开", new UpdateConfirmListener(this));
        //稍后更新
        builder.setNegativeButton("取消", new UpdateCancelListener(this));

        final AlertDialog dialog = builder.create();
        // Tapping outside does not close the dialog. The system alert window type lets a service
        // show it without an activity.
        dialog.setCanceledOnTouchOutside(false);
        //设置窗口中系统级别自定义类型
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.show();
    }
	
	  @Override
	  public int onStartCommand(Intent intent, int flags, int startId) {				
	    	
	    	// Everything here runs before onStart, because the default onStartCommand calls
	    	// onStart from the super call at the end.
	    	context = this;
	    	notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
	    	notification = new Notification();
	    	
			this.intent = new Intent(this, MainActivity.class);
			this.intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// Tapping the notification opens MainActivity, reusing it if it is already on top.
			pendingIntent = PendingIntent.getActivity(this, 0, this.intent, PendingIntent.FLAG_UPDATE_CURRENT); 
				 
			notification.icon = R.drawable.ic_launcher;	
			notification.tickerText = "开始下载";
			
			RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_view);
			contentView.setTextViewText(R.id.notificationTitle, "正在下载安康通医生端");
			contentView.setTextViewText(R.id.notificationPercent, "0%");
			// The bar's maximum of 100 matches the percentage scale that UpdateHandler uses.
			contentView.setProgressBar(R.id.notificationProgress, 100, 0, false);
			notification.contentView = contentView;
			notification.contentIntent = pendingIntent; 
	    	
	    	return super.onStartCommand(intent, flags, startId);
	    }
	  
}
