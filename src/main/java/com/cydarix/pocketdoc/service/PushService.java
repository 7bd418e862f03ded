/*
 * Registers or unregisters this device for push messages, identified by its IMEI. Unlike most
 * services here, both methods return true on success and false on failure, and failures leave the
 * error text in errorMessage.
 */
package com.cydarix.pocketdoc.service;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.utilities.AppInfoUtil;
import com.cydarix.pocketdoc.ws.WSResponse;

import java.util.HashMap;
import java.util.Map;

public class PushService extends BaseService {
	public PushService() {
		serviceName = "PushService";
	}

	public Boolean unregisterDevice() {
		Boolean result = true;
		WSResponse wsResponse = null;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("imei", AppInfoUtil.getImei(IUEApplication.instance));
		wsResponse = callService("wsUnRegisterDevice", parameters);
		if (wsResponse.isFailed()) {
			this.errorMessage = wsResponse.getErrorMsg();
			result = false;
		}

		return result;
	}

	public Boolean registerDevice(String channelId) {
		Boolean result = true;
		// With no logged-in user (an ID of zero or less), no request is sent, false is returned,
		// and errorMessage is left unchanged.
		if (IUEApplication.userId <= 0) {
			result = false;
		}
		else {
			WSResponse wsResponse = null;
			Map<String, Object> parameters = new HashMap<String, Object>();
			parameters.put("imei", AppInfoUtil.getImei(IUEApplication.instance));
			parameters.put("userId", IUEApplication.userId);
			parameters.put("channelId", channelId);
			// appName is always the fixed string android_doc.
			parameters.put("appName", "android_doc");
			wsResponse = callService("wsRegisterDevice", parameters);
			if (wsResponse.isFailed()) {
				this.errorMessage = wsResponse.getErrorMsg();
				result = false;
			}
		}
		return result;
	}

}
