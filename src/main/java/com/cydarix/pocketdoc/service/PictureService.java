/*
 * Builds picture download URLs and uploads picture bytes through FileUploader, then marks the
 * inherited response as successful or failed.
 */
package com.cydarix.pocketdoc.service;

import com.cydarix.pocketdoc.connection.FileUploader;
import com.cydarix.pocketdoc.connection.StatusListener;
import com.cydarix.pocketdoc.enums.PictureSize;
import com.cydarix.pocketdoc.enums.PictureType;
import com.cydarix.pocketdoc.global.ServerConfig;

public class PictureService extends PictureServiceBase {

	/**
	 * Example: ID 42 with a size whose value is 1 gives the console URL followed by
	 * picture/getpic?pictureId=42&token=...&pictureSize=1.
	 */
	public static String getPictureUrl(Long pictureID, String token,
			PictureSize pictureSize) {
		String url = "";
		url = ServerConfig.buildConsoleUrl(ServerConfig.fileServerIp)
				+ "picture/getpic?pictureId=" + pictureID + "&token=" + token
				+ "&pictureSize=" + pictureSize.getValue();
		return url;
	}

	public Long uploadPicture(long userId, PictureType pictureType, byte[] data,
			StatusListener listener) {
		Long pictureID = 0l;
		FileUploader fileUploader = new FileUploader();
		fileUploader.addListener(listener);
		pictureID = fileUploader.uploadPicture(Long.valueOf(userId), pictureType, data);
		// Any positive ID counts as success, while zero or a negative value marks the response as
		// failed.
		if (pictureID > 0)
			response.setSuccessful();
		else
			response.setFailed();
		return pictureID;
	}

}
