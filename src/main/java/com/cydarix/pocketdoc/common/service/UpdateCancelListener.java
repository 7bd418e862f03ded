/*
 * Cancel button of the update dialog: it dismisses the dialog, lets a later start show the prompt
 * again, and stops UpdateService without downloading.
 */
package com.cydarix.pocketdoc.common.service;

import android.content.DialogInterface;

/**
 * 更新取消 监听
 *
 */
class UpdateCancelListener implements DialogInterface.OnClickListener{ 
	final UpdateService service;
	UpdateCancelListener(UpdateService s)
	{
		service = s;
	}
	
	 /*下载最新版本对话框中的取消事件处理*/
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		
		UpdateService.updatePromptAllowed = true;
		
		service.stopSelf();
	}
}
