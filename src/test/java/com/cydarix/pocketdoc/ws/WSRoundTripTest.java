/*
 * Sends each kind of value through WSRequest and WSResponse and back. Each trip goes setValue,
 * then the object's JSON as text, then a fresh object parsed from that text, then a typed getValue
 * or getListValue. Requests go through their own toJson and parseFromJson, and responses through
 * the app's JsonParser. Strings are also checked in their encoded form before they leave. bean,
 * list and their assert methods build and check the same nested values for both directions.
 */
package com.cydarix.pocketdoc.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cydarix.pocketdoc.enums.OrderState;
import com.cydarix.pocketdoc.json.JsonParser;
import com.cydarix.pocketdoc.model.CloudOrderPush;
import com.cydarix.pocketdoc.model.InputModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * Values put into a WSRequest / WSResponse come back out after the object went through its JSON
 * (the text on the wire), with strings and JSON payloads URL-encoded by EncodeUtils.
 */
public class WSRoundTripTest {
	/**
	 * Holds CJK characters, a space, plus, ampersand, equals, percent and double quotes, each of
	 * which URL-encoding must escape and decoding must give back unchanged.
	 */
	private static final String TEXT = "王医生 a+b&c=100%\"引号\"";
	/**
	 * Date equality compares milliseconds, so a wire date format without them would still give
	 * back a value equal to this one.
	 */
	private static final Date DATE = new Date(1425708309000L); // whole seconds

	private static WSRequest wire(WSRequest request) {
		return WSRequest.parseFromJson(request.toJson());
	}

	private static WSResponse wire(WSResponse response) {
		return JsonParser.fromJson(JsonParser.toJson(response), WSResponse.class);
	}

	private static CloudOrderPush bean() {
		CloudOrderPush push = new CloudOrderPush();
		push.setOrderID(7L);
		push.setOrderState(OrderState.LeaSubmit);
		push.setUpdateTime(DATE);
		push.setMessage(TEXT);
		return push;
	}

	private static void assertBean(CloudOrderPush push) {
		assertEquals(Long.valueOf(7L), push.getOrderID());
		assertEquals(OrderState.LeaSubmit, push.getOrderState());
		assertEquals(DATE, push.getUpdateTime());
		assertEquals(TEXT, push.getMessage());
	}

	private static List<InputModel> list() {
		List<InputModel> models = new ArrayList<InputModel>();
		for (int i = 1; i <= 2; i++) {
			InputModel model = new InputModel();
			model.setTitle(TEXT + i);
			model.setWordnumber(i * 100);
			models.add(model);
		}
		return models;
	}

	private static void assertList(List<InputModel> models) {
		// Only the size and the second model are checked, which is enough to catch a lost or
		// reordered element.
		assertEquals(2, models.size());
		assertEquals(TEXT + 2, models.get(1).getTitle());
		assertEquals(200, models.get(1).getWordnumber());
	}

	@Test
	public void requestStrings() {
		WSRequest request = new WSRequest();
		request.setValue("Name", TEXT);
		// URL-encoding of the UTF-8 bytes is what travels
		assertEquals("%E7%8E%8B", ((String) request.getParaValues().get("name")).substring(0, 9));
		request = wire(request);
		// Reading under "NAME" after the trip checks that lookup ignores case and that the value
		// comes back decoded.
		assertEquals(TEXT, request.getValue("NAME"));
	}

	@Test
	public void requestNumbersAndBooleans() {
		WSRequest request = new WSRequest();
		request.setValue("i", 42);
		request.setValue("l", 1234567L);
		request.setValue("d", 12.5);
		request.setValue("b", true);
		request = wire(request);
		assertEquals(Integer.valueOf(42), request.getValue("i", Integer.class));
		assertEquals(Long.valueOf(1234567L), request.getValue("l", Long.class));
		assertEquals(Double.valueOf(12.5), request.getValue("d", Double.class));
		assertEquals(Boolean.TRUE, request.getValue("b", Boolean.class));
	}

	@Test
	public void requestEnums() {
		WSRequest request = new WSRequest();
		request.setValue("state", OrderState.LeadAccept);
		assertEquals(OrderState.LeadAccept, wire(request).getValue("state", OrderState.class));
	}

	@Test
	public void requestDates() {
		WSRequest request = new WSRequest();
		request.setValue("date", DATE);
		// A java.sql.Date comes back as a java.util.Date equal to DATE.
		request.setValue("sqlDate", new java.sql.Date(DATE.getTime()));
		request = wire(request);
		assertEquals(DATE, request.getValue("date", Date.class));
		assertEquals(DATE, request.getValue("sqlDate", Date.class));
	}

	@Test
	public void requestBeansAndLists() {
		WSRequest request = new WSRequest();
		request.setValue("bean", bean());
		request.setValue("list", list());
		request = wire(request);
		assertBean(request.getValue("bean", CloudOrderPush.class));
		// getListValue takes the elements' array class, InputModel[], and gives back a List.
		assertList(request.getListValue("list", InputModel[].class));
	}

	@Test
	public void responseStrings() {
		WSResponse response = new WSResponse();
		response.setValue(TEXT);
		// Before any trip the response's strValue already holds the URL-encoded text, with the
		// same escapes as the request check above.
		assertTrue(response.getStrValue().startsWith("%E7%8E%8B"));
		assertEquals(TEXT, wire(response).getValue(String.class));
	}

	@Test
	public void responseNumbersAndBooleans() {
		WSResponse response = new WSResponse();
		// One response is reused: each setValue replaces the previous value and each wire call
		// parses a fresh copy, so the four checks do not affect each other.
		response.setValue(1234567L);
		assertEquals(Long.valueOf(1234567L), wire(response).getValue(Long.class));
		response.setValue(42);
		assertEquals(Integer.valueOf(42), wire(response).getValue(Integer.class));
		response.setValue(12.5);
		assertEquals(Double.valueOf(12.5), wire(response).getValue(Double.class));
		response.setValue(true);
		assertEquals(Boolean.TRUE, wire(response).getValue(Boolean.class));
	}

	@Test
	public void responseEnums() {
		WSResponse response = new WSResponse();
		response.setValue(OrderState.LeaSubmit);
		assertEquals(OrderState.LeaSubmit, wire(response).getValue(OrderState.class));
	}

	@Test
	public void responseDates() {
		WSResponse response = new WSResponse();
		response.setValue(DATE);
		assertEquals(DATE, wire(response).getValue(Date.class));
	}

	@Test
	public void responseBeansAndLists() {
		WSResponse response = new WSResponse();
		response.setValue(bean());
		assertBean(wire(response).getValue(CloudOrderPush.class));
		response.setValue(list());
		assertList(wire(response).getListValue(InputModel[].class));
	}
}
