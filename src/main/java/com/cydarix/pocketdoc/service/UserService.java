/*
 * Fetches service prices for a user from the remote UserService. Both methods send the user id to
 * a named operation and return the decoded ServicePrice. When the call fails they return null
 * after copying the error message into the inherited errorMessage field.
 */
package com.cydarix.pocketdoc.service;

import com.cydarix.pocketdoc.model.ServicePrice;
import com.cydarix.pocketdoc.ws.WSResponse;

import java.util.HashMap;
import java.util.Map;

public class UserService extends BaseService {

	public UserService() {
		serviceName = "UserService";
	}
	
	public ServicePrice getClinicPrice(long userID)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("userID", userID);
		WSResponse wsResponse = this.callService("wsGetClinicPrice", parameters);
		if (wsResponse.isFailed()) {
			this.errorMessage = wsResponse.getErrorMsg();
			return null;
		} else {
			return wsResponse.getValue(ServicePrice.class);
		}
	}
	
	public ServicePrice getCarePackagePrice(long userID)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("userID", userID);
		WSResponse wsResponse = this.callService("wsGetCarePackagePrice", parameters);
		if (wsResponse.isFailed()) {
			this.errorMessage = wsResponse.getErrorMsg();
			return null;
		} else {
			return wsResponse.getValue(ServicePrice.class);
		}		
	}
}
