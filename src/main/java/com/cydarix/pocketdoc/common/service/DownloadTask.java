/*
 * Runnable started on a new thread by UpdateService.startDownload. It issues a GET for the app
 * download URL and passes itself so the response handler can reach the service.
 */
package com.cydarix.pocketdoc.common.service;

import com.cydarix.pocketdoc.connection.HttpHelper;
import com.cydarix.pocketdoc.global.ServerConfig;

/**
 * 下载
 */
class DownloadTask implements Runnable {
    final UpdateService service;
    DownloadTask(UpdateService s)
    {
    	service = s;
    }
    
    @Override
    public void run(){
		HttpHelper.httpGet(ServerConfig.appDownloadUrl,
                new DownloadResponseHandler(this));
	}
}
