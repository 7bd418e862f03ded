/*
 * Gives PictureService its own response holder; it does not extend BaseService.
 */
package com.cydarix.pocketdoc.service;

import com.cydarix.pocketdoc.ws.WSResponse;

public class PictureServiceBase {
	private String serviceName = "PictureService";
	protected WSResponse response = new WSResponse();
	private final String methodName = "wsInvoke";

}
