// Stand-in for ksoap2-android's org.ksoap2.transport.HttpTransportSE (not on Maven Central): only what service/BaseService uses.
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts the envelope over HTTP (SOAP 1.1, text/xml) and parses the answer into the envelope.
 */
public class HttpTransportSE {
	private final String url;
	private final int timeout = 20000;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	public void call(String soapAction, SoapEnvelope envelope) throws IOException {
		byte[] request = envelope.writeRequest().getBytes("UTF-8");
		HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
		try {
			con.setConnectTimeout(timeout);
			con.setReadTimeout(timeout);
			con.setDoOutput(true);
			con.setRequestMethod("POST");
			con.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
			con.setRequestProperty("SOAPAction", "\"" + (soapAction == null ? "" : soapAction) + "\"");
			con.setFixedLengthStreamingMode(request.length);
			OutputStream out = con.getOutputStream();
			out.write(request);
			out.close();
			// A SOAP 1.1 Fault comes with status 500, which getInputStream throws as an IOException.
			InputStream in = con.getInputStream();
			// A status-500 answer never reaches this parse here, while ksoap2 reads it from the
			// error stream, and getResponse then throws the Fault as a SoapFault.
			try {
				envelope.parseResponse(in);
			} finally {
				in.close();
			}
		} finally {
			con.disconnect();
		}
	}
}
