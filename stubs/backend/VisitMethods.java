// Stand-in for the backend's clinic schedules and clinic orders in DoctorService (part of backend.BackendServer):
// a doctor's schedule slots by day, adding a schedule (cut into slots of the doctor's once-time) and deleting unbooked
// slots, the clinic order lists by day choice and state, an order's detail and info, cancelling and completing an
// order, and the calls the server places between a doctor and a user.
// State: "clinicSchedules", one row a slot: model.ClinicScheduleSimplifyInfo (clinicScheduleDetailID, clinicDate,
// beginTime, orderState, service address; when booked also orderID, orderDetailID, patientName) plus doctorID,
// clinicScheduleID, onceTime, servicePrice, the patient's userID and "states" (model.OrderStateRecord);
// "calls" the calls placed. In the data file a row may give "day" (days from the day the server starts) and "time"
// (HH:mm) instead of clinicDate and beginTime, and a state record "day" and "time" instead of recordTime.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

final class VisitMethods {
	/** Order states in which the doctor still serves the patient (and may phone them). */
	static final List<String> OPEN = Arrays.asList("PatientAppointments", "DoctorConfirm", "StartService");

	static void register(BackendServer s) {
		s.lists("calls");
		for (JsonElement e : s.state.getAsJsonArray("clinicSchedules")) {
			JsonObject row = e.getAsJsonObject();
			if (row.has("day")) {
				String day = day(row.remove("day").getAsInt());
				row.addProperty("clinicDate", day + " 00:00:00");
				row.addProperty("beginTime", day + " " + row.remove("time").getAsString() + ":00");
			}
			if (row.has("states"))
				for (JsonElement r : row.getAsJsonArray("states"))
					if (r.getAsJsonObject().has("day"))
						r.getAsJsonObject().addProperty("recordTime", day(r.getAsJsonObject().remove("day").getAsInt()) + " "
								+ r.getAsJsonObject().remove("time").getAsString() + ":00");
		}
		s.method("DoctorService", "wsGetNewClinicScheduleDetail", r -> s.new Reply().json(slots(s, r.lng("doctorID"), r.raw("clinicDate"))));
		s.method("DoctorService", "wsAddClinicSchedule", r -> addSchedule(s, r.json("clinicSchedule").getAsJsonObject()));
		s.method("DoctorService", "wsDeleteClinicScheduleDetail", r -> deleteSlots(s, r));
		s.method("DoctorService", "wsGetClinicUnserviceOrder", r -> orderPage(s, r, Arrays.asList("DoctorConfirm", "StartService")));
		s.method("DoctorService", "wsGetClinicUnconfirmOrder", r -> orderPage(s, r, Arrays.asList("PatientAppointments")));
		s.method("DoctorService", "wsGetClinicAllOrder", r -> orderPage(s, r, null));
		s.method("DoctorService", "wsGetClinicOrderDetail", r -> orderDetail(s, r.lng("orderDetailID")));
		s.method("DoctorService", "wsGetClinicOrderInfo", r -> orderInfo(s, r.lng("clinicScheduleDetailID")));
		s.method("DoctorService", "wsNewDoctorScheduleCancelOrder", r -> changeOrder(s, r, Arrays.asList("PatientAppointments", "DoctorConfirm"), "DoctorCancel"));
		s.method("DoctorService", "wsNewSchedulingDoctorComplete", r -> changeOrder(s, r, Arrays.asList("DoctorConfirm", "StartService"), "DoctorComplete"));
		s.method("DoctorService", "wsDoctorCallOrderUser", r -> callOrderUser(s, r));
		s.method("DoctorService", "wsDoctorCallUser", r -> {
			if (s.user(r.lng("doctorID")) == null || s.user(r.lng("userID")) == null)
				return s.new Reply().fail("用户不存在");
			// The calling doctor is phoned first (the chat gives itself as userID, the cloud as doctorID).
			long other = r.lng("doctorID") == r.caller() ? r.lng("userID") : r.lng("doctorID");
			return call(s, r.caller(), other, null);
		});
	}

	/** yyyy-MM-dd of the day this many days from today. */
	static String day(int days) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, days);
		return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
	}

	/** The doctor's slots on the day of the given date text, by begin time. */
	static JsonArray slots(BackendServer s, long doctorId, String date) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonElement e : s.state.getAsJsonArray("clinicSchedules"))
			if (BackendServer.is(e.getAsJsonObject(), "doctorID", doctorId) && BackendServer.s(e.getAsJsonObject(), "clinicDate").startsWith(date.substring(0, 10)))
				list.add(e.getAsJsonObject());
		list.sort((a, b) -> BackendServer.s(a, "beginTime").compareTo(BackendServer.s(b, "beginTime")));
		JsonArray rows = new JsonArray();
		list.forEach(rows::add);
		return rows;
	}

	/** A schedule from fromTime for clinicDuration minutes, cut into unbooked slots of onceTime minutes; it may not overlap the day's slots. */
	static BackendServer.Reply addSchedule(BackendServer s, JsonObject cs) {
		long doctorId = cs.get("doctorID").getAsLong();
		int onceTime = cs.has("onceTime") ? cs.get("onceTime").getAsInt() : 0;
		int duration = cs.has("clinicDuration") ? (int) cs.get("clinicDuration").getAsDouble() : 0;
		if (onceTime <= 0 || duration < onceTime)
			return s.new Reply().fail("排班时长不足一次服务时间");
		String date = BackendServer.s(cs, "clinicDate").substring(0, 10);
		int from = minutes(BackendServer.s(cs, "fromTime")), to = from + duration / onceTime * onceTime;
		if (to > 24 * 60)
			return s.new Reply().fail("排班不能跨天");
		for (JsonElement e : slots(s, doctorId, date)) {
			int begin = minutes(BackendServer.s(e.getAsJsonObject(), "beginTime"));
			if (begin < to && begin + e.getAsJsonObject().get("onceTime").getAsInt() > from)
				return s.new Reply().fail("该时间段已有排班");
		}
		long scheduleId = s.nextId();
		for (int m = from; m < to; m += onceTime) {
			JsonObject row = new JsonObject();
			row.addProperty("clinicScheduleDetailID", s.nextId());
			row.addProperty("clinicScheduleID", scheduleId);
			row.addProperty("doctorID", doctorId);
			row.addProperty("clinicDate", date + " 00:00:00");
			row.addProperty("beginTime", String.format("%s %02d:%02d:00", date, m / 60, m % 60));
			row.addProperty("onceTime", onceTime);
			row.add("servicePrice", cs.get("servicePrice"));
			for (String k : new String[] { "serviceProvince", "serviceCity", "serviceRegion", "serviceAddress" })
				row.add(k, cs.get(k));
			row.addProperty("orderState", "NoReservation");
			s.state.getAsJsonArray("clinicSchedules").add(row);
		}
		BackendServer.log("doctor " + doctorId + " schedule " + scheduleId + ": " + (to - from) / onceTime + " slots on " + date);
		return s.new Reply();
	}

	/** Minutes since midnight of a "yyyy-MM-dd HH:mm:ss" text. */
	static int minutes(String dateTime) {
		return Integer.parseInt(dateTime.substring(11, 13)) * 60 + Integer.parseInt(dateTime.substring(14, 16));
	}

	/** Deletes the doctor's slots of that day, all of them unbooked, or none. */
	static BackendServer.Reply deleteSlots(BackendServer s, BackendServer.Req r) {
		JsonArray slots = slots(s, r.lng("doctorID"), r.raw("clinicDate")), gone = new JsonArray();
		for (JsonElement id : r.json("clinicScheduleDetailID").getAsJsonArray()) {
			JsonObject found = BackendServer.find(slots, "clinicScheduleDetailID", id.getAsLong());
			if (found == null)
				return s.new Reply().fail("排班不存在");
			if (!"NoReservation".equals(BackendServer.s(found, "orderState")))
				return s.new Reply().fail("该排班已有预约，不能删除");
			gone.add(found);
		}
		for (JsonElement e : gone)
			s.state.getAsJsonArray("clinicSchedules").remove(e);
		return s.new Reply();
	}

	/** One page of the doctor's clinic orders of the chosen days (today, before, after) in the given states (null: all). */
	static BackendServer.Reply orderPage(BackendServer s, BackendServer.Req r, List<String> states) {
		long doctorId = r.lng("doctorID");
		String choice = r.raw("orderChoiceType"), today = day(0);
		int page = (int) r.lng("currentPage");
		List<JsonObject> all = new ArrayList<JsonObject>();
		for (JsonElement e : s.state.getAsJsonArray("clinicSchedules")) {
			JsonObject o = e.getAsJsonObject();
			int when = BackendServer.s(o, "clinicDate").substring(0, 10).compareTo(today);
			if (BackendServer.is(o, "doctorID", doctorId) && o.has("orderID") && (states == null || states.contains(BackendServer.s(o, "orderState")))
					&& ("TodayOrder".equals(choice) ? when == 0 : "HistoricalOrder".equals(choice) ? when < 0 : when > 0))
				all.add(o);
		}
		all.sort((a, b) -> ("HistoricalOrder".equals(choice) ? -1 : 1) * BackendServer.s(a, "beginTime").compareTo(BackendServer.s(b, "beginTime")));
		return s.page("clinicScheduleSimplifyInfo", all, page);
	}

	static JsonObject order(BackendServer s, String key, long id) {
		return BackendServer.find(s.state.getAsJsonArray("clinicSchedules"), key, id);
	}

	/** The order of the signed-in doctor (the request's client) by orderID. */
	static JsonObject doctorsOrder(BackendServer s, BackendServer.Req r) {
		JsonObject o = order(s, "orderID", r.lng("orderID"));
		return o != null && BackendServer.is(o, "doctorID", r.caller()) ? o : null;
	}

	/** A model.ClinicOrderDetail. */
	static BackendServer.Reply orderDetail(BackendServer s, long orderDetailId) {
		JsonObject o = order(s, "orderDetailID", orderDetailId);
		if (o == null)
			return s.new Reply().fail("订单不存在");
		JsonObject d = new JsonObject();
		d.add("orderID", o.get("orderID"));
		d.add("orderState", o.get("orderState"));
		d.add("patientName", o.get("patientName"));
		d.add("orderPrice", o.get("servicePrice"));
		d.add("serviceTime", o.get("onceTime"));
		d.add("startTime", o.get("beginTime"));
		try {
			Calendar c = Calendar.getInstance();
			c.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(BackendServer.s(o, "beginTime")));
			c.add(Calendar.MINUTE, o.get("onceTime").getAsInt());
			d.addProperty("endTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime()));
		} catch (java.text.ParseException e) {
			throw new IllegalStateException(e);
		}
		for (String k : new String[] { "serviceProvince", "serviceCity", "serviceRegion", "serviceAddress" })
			d.add(k, o.get(k));
		d.addProperty("ableToCall", OPEN.contains(BackendServer.s(o, "orderState")));
		return s.new Reply().json(d);
	}

	/** The order on a booked slot: ReturnResult {order (model.Order), userIntroduction, orderDetail}. */
	static BackendServer.Reply orderInfo(BackendServer s, long detailId) {
		JsonObject o = order(s, "clinicScheduleDetailID", detailId);
		if (o == null || !o.has("orderID"))
			return s.new Reply().fail("该排班尚无预约");
		JsonObject patient = s.user(o.get("userID").getAsLong()), doctor = s.user(o.get("doctorID").getAsLong());
		JsonObject order = new JsonObject(), intro = new JsonObject(), detail = new JsonObject();
		order.add("orderID", o.get("orderID"));
		order.add("doctorID", o.get("doctorID"));
		order.add("doctorName", doctor.get("realName"));
		order.add("userID", o.get("userID"));
		order.add("orderState", o.get("orderState"));
		order.addProperty("orderType", "Clinic");
		order.add("orderPrice", o.get("servicePrice"));
		order.add("orderProvince", o.get("serviceProvince"));
		order.add("orderCity", o.get("serviceCity"));
		order.add("orderRegion", o.get("serviceRegion"));
		order.add("orderAddress", o.get("serviceAddress"));
		intro.add("userID", patient.get("userID"));
		intro.add("realName", patient.get("realName"));
		intro.add("phone", patient.get("userName"));
		intro.add("pictureID", patient.get("pictureID"));
		detail.add("orderDetailID", o.get("orderDetailID"));
		detail.add("orderID", o.get("orderID"));
		detail.add("orderState", o.get("orderState"));
		detail.add("orderDate", o.get("clinicDate"));
		detail.add("orderTime", o.get("beginTime"));
		detail.add("onceTime", o.get("onceTime"));
		detail.add("oncePrice", o.get("servicePrice"));
		return s.new Reply().json(s.returnResult("order", order, "userIntroduction", intro, "orderDetail", detail));
	}

	/** Moves the doctor's order from one of the given states to the new one, and records it. */
	static BackendServer.Reply changeOrder(BackendServer s, BackendServer.Req r, List<String> from, String to) {
		JsonObject o = doctorsOrder(s, r);
		if (o == null)
			return s.new Reply().fail("订单不存在");
		if (!from.contains(BackendServer.s(o, "orderState")))
			return s.new Reply().fail("订单当前状态不能执行此操作");
		BackendServer.changeState(o, to, "DoctorCancel".equals(to) ? "医生取消了订单" : "医生完成了服务");
		return s.new Reply();
	}

	/** The server phones the doctor and puts the call through to the patient of an order still open. */
	static BackendServer.Reply callOrderUser(BackendServer s, BackendServer.Req r) {
		JsonObject o = doctorsOrder(s, r);
		if (o == null)
			return s.new Reply().fail("订单不存在");
		if (!OPEN.contains(BackendServer.s(o, "orderState")))
			return s.new Reply().fail("订单已结束，不能拨打电话");
		return call(s, o.get("doctorID").getAsLong(), o.get("userID").getAsLong(), o.get("orderID").getAsLong());
	}

	static BackendServer.Reply call(BackendServer s, long doctorId, long userId, Long orderId) {
		JsonObject c = new JsonObject();
		c.addProperty("callID", s.nextId());
		c.addProperty("doctorID", doctorId);
		c.addProperty("userID", userId);
		c.addProperty("orderID", orderId);
		c.addProperty("callTime", BackendServer.now());
		s.state.getAsJsonArray("calls").add(c);
		BackendServer.log("call: phones " + BackendServer.s(s.user(doctorId), "userName") + ", then puts it through to "
				+ BackendServer.s(s.user(userId), "userName"));
		return s.new Reply();
	}
}
