// Stand-in for ksoap2-android's org.ksoap2.SoapEnvelope (not on Maven Central): only what service/BaseService uses.
package org.ksoap2;

import java.io.IOException;
import java.io.InputStream;

/**
 * A SOAP 1.1 envelope: bodyOut is written as the request body, bodyIn holds the parsed answer.
 */
public abstract class SoapEnvelope {
	public static final int VER11 = 110;
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	public Object bodyOut;
	public Object bodyIn;

	/**
	 * The version is ignored here, while ksoap2 keeps it and picks the envelope namespaces from
	 * it.
	 */
	public SoapEnvelope(int version) {
	}

	/** The whole request document. */
	public abstract String writeRequest();

	/** Reads an answer document into bodyIn. */
	public abstract void parseResponse(InputStream in) throws IOException;
}
