/*
 * Receives the HTTP response for the app package download and reports to UpdateService through its
 * handler. It sends message 1 for progress, 2 after writing the bytes to the APK path, and 4 on
 * failure. The service's progress field holds the last reported percentage.
 */
package com.cydarix.pocketdoc.common.service;

import com.cydarix.pocketdoc.utilities.FileUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.http.Header;

/**
 * 下载
 */
class DownloadResponseHandler extends AsyncHttpResponseHandler {

	final DownloadTask task;
	DownloadResponseHandler(DownloadTask task)
	{
		this.task = task;
	}
	
	@Override
	public void onFailure(int statusCode, Throwable error, String content) {
		task.service.handler.sendEmptyMessage(4);
	}
	
	@Override
	public void onProgress(int bytesWritten, int totalSize) {
		super.onProgress(bytesWritten, totalSize);
		
		// Truncated percentage of bytes received, so 512 of 2048 bytes gives 25. A message is sent
		// only when the percentage grew by at least one point and is at most 100, which limits
		// notification updates.
		int percent = (int) ((float)bytesWritten / (float)totalSize * 100);
		
		if (percent <= 100 && percent - task.service.progress >= 1)
		{
			task.service.handler.sendEmptyMessage(1);
            task.service.progress = percent;
		}
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] binaryData)
	{
		super.onSuccess(statusCode, headers, binaryData);                               
            
        // The whole body arrives in memory and is written in one go to the same path that
        // installApk later reads.
        File tempApk = new File(FileUtils.getApkFilePath(task.service.context));
        try {
            FileOutputStream fos = new FileOutputStream(tempApk);
            fos.write(binaryData);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
        }
        
        task.service.handler.sendEmptyMessage(2);
	}
}
