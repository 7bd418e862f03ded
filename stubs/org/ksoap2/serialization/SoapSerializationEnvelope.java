// Stand-in for ksoap2-android's org.ksoap2.serialization.SoapSerializationEnvelope (not on Maven Central): only what service/BaseService uses.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class SoapSerializationEnvelope extends SoapEnvelope {

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	/** The first child of the answer element (e.g. <return> of <wsInvokeResponse>), or null. */
	public Object getResponse() {
		SoapObject body = (SoapObject) bodyIn;
		// Only the first child is returned, even when there are several; ksoap2 returns them all
		// in a Vector then.
		return body == null || body.values.isEmpty() ? null : body.values.get(0);
	}

	/** bodyOut with its properties as xsd strings (BaseService sends one, the JSON request). */
	@Override
	public String writeRequest() {
		SoapObject o = (SoapObject) bodyOut;
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
				.append("<v:Envelope xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"")
				.append(" xmlns:d=\"http://www.w3.org/2001/XMLSchema\" xmlns:v=\"").append(ENV).append("\">")
				.append("<v:Header/><v:Body>")
				.append("<n0:").append(o.name).append(" xmlns:n0=\"").append(escape(o.namespace)).append("\">");
		for (int i = 0; i < o.names.size(); i++) {
			String n = o.names.get(i);
			// Every value is written as escaped String.valueOf text, so a nested SoapObject does
			// not become child elements as it would in ksoap2.
			sb.append('<').append(n).append(" i:type=\"d:string\">").append(escape(String.valueOf(o.values.get(i))))
					.append("</").append(n).append('>');
		}
		return sb.append("</n0:").append(o.name).append("></v:Body></v:Envelope>").toString();
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	@Override
	public void parseResponse(InputStream in) throws IOException {
		Document doc;
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			doc = f.newDocumentBuilder().parse(in);
		} catch (Exception e) {
			throw new IOException("bad SOAP answer: " + e.getMessage(), e);
		}
		Element answer = firstElement(doc.getElementsByTagNameNS(ENV, "Body").item(0));
		bodyIn = answer == null ? null : read(answer);
	}

	private static Element firstElement(Node parent) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
			if (n.getNodeType() == Node.ELEMENT_NODE)
				return (Element) n;
		return null;
	}

	/** An element with element children becomes a SoapObject; one without becomes its text. */
	private static SoapObject read(Element e) {
		SoapObject o = new SoapObject(e.getNamespaceURI(), e.getLocalName());
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() != Node.ELEMENT_NODE)
				continue;
			Element c = (Element) n;
			// Leaves stay plain Strings here, while ksoap2 wraps untyped text in a SoapPrimitive.
			o.addProperty(c.getLocalName(), firstElement(c) != null ? read(c) : c.getTextContent());
		}
		return o;
	}
}
