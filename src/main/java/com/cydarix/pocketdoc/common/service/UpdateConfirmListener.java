/*
 * Confirm button of the update dialog: it dismisses the dialog, starts the background download and
 * clears the prompt lock. The service keeps running until the download handler stops it.
 */
package com.cydarix.pocketdoc.common.service;

import android.content.DialogInterface;

/**
 * 更新确定 监听
 *
 */
class UpdateConfirmListener implements DialogInterface.OnClickListener{ 
	final UpdateService service;
	UpdateConfirmListener(UpdateService s){
		service = s;
	}
	
	/*下载最新版本对话框中的ok事件处理*/
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		service.startDownload();
		
		UpdateService.updatePromptAllowed = true;
	}
}
