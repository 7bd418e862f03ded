/*
 * Sends one named operation to a SOAP web service and turns the reply into a WSResponse.
 * Subclasses set serviceName in their constructor, put their arguments into a map and call
 * callService. Every request goes to the same SOAP method; the real operation name and its
 * arguments travel inside a JSON payload. The response field keeps the outcome of the most recent
 * call, which isFailed reads. errorMessage is filled only by subclasses.
 */
package com.cydarix.pocketdoc.service;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.global.ServerConfig;
import com.cydarix.pocketdoc.ws.WSRequest;
import com.cydarix.pocketdoc.ws.WSResponse;

import java.net.ConnectException;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class BaseService {

	protected String serviceName;
	protected WSResponse response = new WSResponse();
	/**
	 * Every SOAP request targets this one method, and the operation to run is carried as wsMethod
	 * inside the JSON body.
	 */
	private final String methodName = "wsInvoke";

	protected String errorMessage;

	protected WSResponse callService(String wsMethod,
			Map<String, Object> properties) {
		String url = ServerConfig.baseUrl + serviceName + "?wsdl";
		String NAMESPACE = "http://ws.example/";
		SoapObject request = new SoapObject(NAMESPACE, methodName);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		HttpTransportSE ht = new HttpTransportSE(url);

		// A fresh object is made for each call so that values from an earlier reply never carry
		// over. If the reply body is null, this object is returned without any of its fields set
		// here.
		response = new WSResponse();
		String errorMsg = "";
		Integer intValue = 0;
		Boolean isFailed = false;
		String jsonValue = "";
		String strValue = "";

		WSRequest wsRequest = new WSRequest();
		wsRequest.setMethodName(wsMethod);
		wsRequest.setClientInfo(ServerConfig.buildClientInfo());

		// A null or empty map adds no values, so the request carries only the method name and
		// client info, as getCities relies on.
		if (properties != null && properties.size() > 0) {
			Iterator it = properties.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				wsRequest.setValue((String) entry.getKey(), entry.getValue());
			}
		}
		request.addProperty("jsonWSRequest", wsRequest.toJson());
		envelope.bodyOut = request;
		try {
			SoapObject soapResponse = null;
			ht.call(null, envelope);

			if (envelope.getResponse() != null) {
				soapResponse = (SoapObject) envelope.getResponse();
				if (soapResponse.getProperty("errorMsg") != null) {
					errorMsg = soapResponse.getProperty("errorMsg").toString();
				}

				// A parse failure or an absent property here throws, lands in the final catch, and
				// is reported as a server error.
				intValue = Integer.parseInt(soapResponse.getProperty("intValue")
						.toString());
				isFailed = Boolean.parseBoolean(soapResponse
						.getProperty("isFailed").toString());
				jsonValue = soapResponse.getProperty("jsonValue").toString();
				strValue = soapResponse.getProperty("strValue").toString();

				response.setStrValue(strValue);
				response.setIntValue(intValue);
				response.setJsonValue(jsonValue);
				response.setIsFailed(isFailed);
				response.setErrorMsg(errorMsg);
			}
		} catch (ConnectException e) {
			// Each network failure maps to its own localized message. The specific exception types
			// are caught first, so the last catch sees only what remains.
			response.setFailed();
			response.setErrorMsg(IUEApplication.instance.getResources()
					.getString(R.string.notaccessnetwork));
		} catch (ConnectTimeoutException ex) {
			response.setFailed();
			response.setErrorMsg(IUEApplication.instance.getResources()
					.getString(R.string.networktimeout));
		} catch (Exception e) {
			response.setFailed();
			response.setErrorMsg(IUEApplication.instance.getResources()
					.getString(R.string.servererror));
		}
		return response;
	}

	public String getErrorMsg() {
		return errorMessage;
	}

	public Boolean isFailed() {
		return response.isFailed();
	}
}
