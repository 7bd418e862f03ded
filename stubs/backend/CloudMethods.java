// Stand-in for the backend's CoordinationCloudService (part of backend.BackendServer), and calls to a cloud order's patient.
// State: "clouds" (model.CloudIntroduction fields plus ownerID, academicRank, questionPrice and members {doctorID, memberType,
// auditState}); "cloudOrders": a patient's (patientID) appointment with an ordinary member of a cloud (doctorID), sent on to
// the cloud's leads (its members other than ordinary ones) and taken on by one of them (leadID), with its question record,
// its state history "states" (model.OrderStateRecord) and its words descriptions "words" (model.CloudSubmitInfo plus
// wordsDescriptionType). An order in a list is shown from the caller's side.
// Each change of an order's state is pushed to its other doctors as CloudOrderChange (a model.CloudOrderPush in JSON).
package backend;

import com.cydarix.pocketdoc.enums.OrderState;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class CloudMethods {
	static final String SVC = "CoordinationCloudService";
	/** The states of the 协同 page: orders still on their way to a lead's conclusion (as the app's cloudorderpush query). */
	static final List<String> COORDINATION = Arrays.asList("PatientAppointments", "LeaSubmit", "LeadAccept");

	static void register(BackendServer s) {
		s.lists("clouds");
		s.method(SVC, "wsGetAllCloudOrderInfo", r -> orderPage(s, r, false));
		s.method(SVC, "wsGetCoordinationCloudOrderInfo", r -> orderPage(s, r, true));
		s.method(SVC, "wsSearchCloudIntroduction", r -> searchClouds(s, r));
		s.method(SVC, "wsGetCloudIntroductionList", r -> {
			long doctorId = r.lng("doctorID");
			JsonArray list = new JsonArray();
			for (JsonElement e : s.state.getAsJsonArray("clouds")) {
				JsonObject m = member(e.getAsJsonObject(), doctorId);
				if (m != null && !"AuditUnPass".equals(BackendServer.s(m, "auditState")))
					list.add(simplify(s, e.getAsJsonObject(), doctorId));
			}
			return s.new Reply().json(list);
		});
		s.method(SVC, "wsGetCloudIntroduction", r -> introduction(s, r));
		s.method(SVC, "wsApplyJoinCloud", r -> applyJoin(s, r));
		s.method(SVC, "wsGetCoordinationCloudOrderDetail", r -> orderDetail(s, r));
		s.method(SVC, "wsLeaSubmitQuestion", r -> submitQuestion(s, r));
		s.method(SVC, "wsGetLeaSubmitOrder", r -> leaSubmitOrders(s, r));
		s.method(SVC, "wsGetQuestionRecord", r -> {
			JsonObject o = order(s, "questionRecordID", r.lng("questionRecordID"));
			if (o == null || !o.has("questionRecord"))
				return s.new Reply().fail("问题记录不存在");
			JsonObject q = o.getAsJsonObject("questionRecord").deepCopy();
			q.add("answerDoctorID", o.get("leadID"));
			q.addProperty("answerDoctorName", o.has("leadID") ? name(s, o.get("leadID").getAsLong()) : null);
			return s.new Reply().json(q);
		});
		s.method(SVC, "wsLeaAbleToCommit", r -> {
			JsonObject o = order(s, "orderID", r.lng("orderID"));
			if (o == null)
				return s.new Reply().fail("订单不存在");
			BackendServer.Reply reply = s.new Reply();
			reply.intValue = ableToCommit(o) ? 1 : 0;
			return reply;
		});
		s.method(SVC, "wsCloudOrderLeadAccept", r -> accept(s, r));
		s.method(SVC, "wsCloudOrderDoctorCancel", r -> {
			JsonObject o = order(s, "orderID", r.lng("orderID"));
			String bad = check(o, r.caller(), "doctorID", "LeaSubmit");
			return bad != null ? s.new Reply().fail(bad) : change(s, o, "DoctorCancel", r.caller());
		});
		s.method(SVC, "wsCloudOrderLeadCancel", r -> {
			JsonObject o = order(s, "orderID", r.lng("orderID"));
			String bad = check(o, r.caller(), "leadID", "LeadAccept");
			return bad != null ? s.new Reply().fail(bad) : change(s, o, "LeadCancel", r.caller());
		});
		s.method(SVC, "wsCloudOrderSetWordsDescription", r -> setWords(s, r));
		s.method(SVC, "wsGetCloudOrderWordsDescription", r -> {
			JsonObject o = order(s, "questionRecordID", r.lng("questionRecordID"));
			if (o == null)
				return s.new Reply().fail("订单不存在");
			JsonArray list = new JsonArray();
			for (JsonObject w : words(o, r.raw("wordsDescriptionType")))
				list.add(w);
			return s.new Reply().json(list);
		});
		s.method(SVC, "wsGetPatientSubmitPicture", r -> {
			JsonObject o = order(s, "questionRecordID", r.lng("questionRecordID"));
			if (o == null)
				return s.new Reply().fail("订单不存在");
			JsonArray ids = new JsonArray();
			for (JsonObject w : words(o, r.raw("wordsDescriptionType")))
				ids.addAll(w.getAsJsonArray("pictureID"));
			return s.new Reply().json(ids);
		});
		s.method(SVC, "wsGetCloudOrderStateList", r -> {
			JsonObject o = order(s, "orderDetailID", r.lng("orderDetailID"));
			if (o == null) // a clinic order (VisitMethods) keeps its history the same way
				o = VisitMethods.order(s, "orderDetailID", r.lng("orderDetailID"));
			if (o == null)
				return s.new Reply().fail("订单不存在");
			JsonArray states = new JsonArray();
			for (JsonElement e : o.getAsJsonArray("states"))
				states.add(e);
			for (int i = 0, j = states.size() - 1; i < j; i++, j--) {
				JsonElement t = states.get(i);
				states.set(i, states.get(j));
				states.set(j, t);
			}
			return s.new Reply().json(states);
		});
		// The server bridges calls as for clinic orders (VisitMethods); a cloud order's patient is called by its ordinary member.
		java.util.function.Function<BackendServer.Req, BackendServer.Reply> clinicCall = s.methods.get("DoctorService.wsDoctorCallOrderUser");
		s.method("DoctorService", "wsDoctorCallOrderUser", r -> {
			JsonObject o = order(s, "orderID", r.lng("orderID"));
			if (o == null)
				return clinicCall.apply(r);
			String bad = check(o, r.lng("doctorID"), "doctorID", "PatientAppointments", "LeaSubmit", "LeadAccept", "LeadConclusion", "LeaConclusion");
			return bad != null ? s.new Reply().fail(bad) : VisitMethods.call(s, r.lng("doctorID"), o.get("patientID").getAsLong(), o.get("orderID").getAsLong());
		});
	}

	static String name(BackendServer s, long userId) {
		JsonObject u = s.user(userId);
		return u == null ? null : BackendServer.s(u, "realName");
	}

	static JsonObject order(BackendServer s, String key, long value) {
		return BackendServer.find(s.state.getAsJsonArray("cloudOrders"), key, value);
	}

	static JsonObject cloud(BackendServer s, long cloudId) {
		return BackendServer.find(s.state.getAsJsonArray("clouds"), "cloudIntroductionID", cloudId);
	}

	static JsonObject member(JsonObject cloud, long doctorId) {
		return BackendServer.find(cloud.getAsJsonArray("members"), "doctorID", doctorId);
	}

	/** A passed member who is not an ordinary one: the cloud's orders are sent to its leads. */
	static boolean isLead(JsonObject cloud, long doctorId) {
		JsonObject m = member(cloud, doctorId);
		return m != null && "AuditPass".equals(BackendServer.s(m, "auditState")) && !"OrdinaryMember".equals(BackendServer.s(m, "memberType"));
	}

	/** While the lead has not concluded, the ordinary member may add documents. */
	static boolean ableToCommit(JsonObject o) {
		String st = BackendServer.s(o, "orderState");
		return "LeaSubmit".equals(st) || "LeadAccept".equals(st);
	}

	/** Why the caller may not act on the order as its doctor of this role in one of these states, or null. */
	static String check(JsonObject o, long caller, String role, String... states) {
		if (o == null)
			return "订单不存在";
		if (!BackendServer.is(o, role, caller))
			return "您无权操作该订单";
		if (!Arrays.asList(states).contains(BackendServer.s(o, "orderState")))
			return "订单状态已改变，请刷新";
		return null;
	}

	/** The order's words descriptions of a type, oldest first. */
	static List<JsonObject> words(JsonObject o, String type) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		if (o.has("words"))
			for (JsonElement e : o.getAsJsonArray("words"))
				if (String.valueOf(type).equals(BackendServer.s(e.getAsJsonObject(), "wordsDescriptionType")))
					list.add(e.getAsJsonObject());
		return list;
	}

	/** A model.QuestionRecordSimplifyModel of the order as the viewer sees it: the other doctor is the one shown. */
	static JsonObject row(BackendServer s, JsonObject o, long viewer) {
		JsonObject cloud = cloud(s, o.get("cloudIntroductionID").getAsLong());
		boolean ordinary = BackendServer.is(o, "doctorID", viewer);
		JsonObject row = new JsonObject();
		for (String k : new String[] { "orderID", "orderDetailID", "questionRecordID", "patientID", "showTitle", "createTime",
				"payMentPrice", "orderState" })
			row.add(k, o.get(k));
		row.addProperty("patientName", name(s, o.get("patientID").getAsLong()));
		row.add("pictureID", s.user(o.get("patientID").getAsLong()).get("pictureID"));
		row.add("cloudTitle", cloud.get("title"));
		row.addProperty("memberType", ordinary ? "OrdinaryMember" : BackendServer.s(member(cloud, viewer), "memberType"));
		JsonElement shown = ordinary ? o.get("leadID") : o.get("doctorID");
		row.add("showDoctorID", shown);
		row.addProperty("showDoctorName", shown == null ? "" : name(s, shown.getAsLong()));
		row.addProperty("ableToCallUser", o.has("patientID"));
		row.addProperty("ableToCallDoctor", o.has("leadID"));
		return row;
	}

	/** One page of the orders the doctor takes part in, newest first; the 协同 page holds those still in coordination. */
	static BackendServer.Reply orderPage(BackendServer s, BackendServer.Req r, boolean coordination) {
		long doctorId = r.lng("doctorID");
		int page = (int) r.lng("currentPage");
		List<JsonObject> all = new ArrayList<JsonObject>();
		JsonArray orders = s.state.getAsJsonArray("cloudOrders");
		for (int i = orders.size() - 1; i >= 0; i--) {
			JsonObject o = orders.get(i).getAsJsonObject();
			if ((BackendServer.is(o, "doctorID", doctorId) || BackendServer.is(o, "leadID", doctorId)) && (!coordination || COORDINATION.contains(BackendServer.s(o, "orderState"))))
				all.add(row(s, o, doctorId));
		}
		return s.page("questionRecordDisplayInfo", all, page);
	}

	/** A model.CloudIntroductionSimplifyInfo; memberType and auditState are the viewer's in the cloud. */
	static JsonObject simplify(BackendServer s, JsonObject cloud, long viewer) {
		JsonObject info = new JsonObject();
		info.add("cloudIntroductionID", cloud.get("cloudIntroductionID"));
		info.add("title", cloud.get("title"));
		info.addProperty("owner", name(s, cloud.get("ownerID").getAsLong()));
		info.add("pictureID", cloud.get("cloudLogo"));
		info.addProperty("isQuestionFee", cloud.has("questionPrice"));
		JsonObject m = member(cloud, viewer);
		if (m != null) {
			info.add("memberType", m.get("memberType"));
			info.add("auditState", m.get("auditState"));
		}
		return info;
	}

	static BackendServer.Reply searchClouds(BackendServer s, BackendServer.Req r) {
		String content = r.str("content") == null ? "" : r.str("content");
		int page = (int) r.lng("currentPage");
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonElement e : s.state.getAsJsonArray("clouds"))
			if (BackendServer.s(e.getAsJsonObject(), "title").contains(content))
				found.add(simplify(s, e.getAsJsonObject(), r.caller()));
		return s.page("cloudIntroductionSimplifyInfo", found, page);
	}

	/** A model.DoctorIcon. */
	static JsonObject icon(BackendServer s, long doctorId) {
		JsonObject u = s.user(doctorId), icon = new JsonObject();
		icon.addProperty("doctorID", doctorId);
		icon.add("doctorName", u.get("realName"));
		icon.add("pictureID", u.get("pictureID"));
		icon.add("postTitle", u.get("postTitle"));
		if (u.has("introduction"))
			icon.add("studioTitle", u.getAsJsonObject("introduction").get("studioTitle"));
		return icon;
	}

	static BackendServer.Reply introduction(BackendServer s, BackendServer.Req r) {
		JsonObject cloud = cloud(s, r.lng("cloudIntroductionID"));
		if (cloud == null)
			return s.new Reply().fail("云不存在");
		JsonObject intro = new JsonObject(), info = new JsonObject();
		for (String k : new String[] { "cloudIntroductionID", "title", "introduction", "cloudLogo" })
			intro.add(k, cloud.get(k));
		JsonArray leads = new JsonArray();
		for (JsonElement e : cloud.getAsJsonArray("members"))
			if (isLead(cloud, e.getAsJsonObject().get("doctorID").getAsLong()))
				leads.add(icon(s, e.getAsJsonObject().get("doctorID").getAsLong()));
		info.add("ownerIcon", icon(s, cloud.get("ownerID").getAsLong()));
		info.add("academicRank", cloud.get("academicRank"));
		info.add("cloudIntroduction", intro);
		info.add("lead", leads);
		info.add("questionPrice", cloud.get("questionPrice"));
		return s.new Reply().json(info);
	}

	/** The doctor applies to join as an ordinary member; the cloud's owner reviews the application. */
	static BackendServer.Reply applyJoin(BackendServer s, BackendServer.Req r) {
		long doctorId = r.lng("doctorID");
		JsonObject cloud = cloud(s, r.lng("cloudIntroductionID"));
		if (cloud == null)
			return s.new Reply().fail("云不存在");
		if (s.user(doctorId) == null)
			return s.new Reply().fail("用户不存在");
		JsonObject m = member(cloud, doctorId);
		if (m != null && "AuditApplication".equals(BackendServer.s(m, "auditState")))
			return s.new Reply().fail("您已申请加入该云，请等待审核");
		if (m != null && "AuditPass".equals(BackendServer.s(m, "auditState")))
			return s.new Reply().fail("您已是该云成员");
		if (m == null) {
			m = new JsonObject();
			m.addProperty("doctorID", doctorId);
			cloud.getAsJsonArray("members").add(m);
		}
		m.addProperty("memberType", "OrdinaryMember");
		m.addProperty("auditState", "AuditApplication");
		m.addProperty("applyTime", BackendServer.now());
		return s.new Reply();
	}

	static BackendServer.Reply orderDetail(BackendServer s, BackendServer.Req r) {
		JsonObject o = order(s, "orderID", r.lng("orderID"));
		if (o == null)
			return s.new Reply().fail("订单不存在");
		JsonObject d = new JsonObject(), info = new JsonObject(), patient = s.user(o.get("patientID").getAsLong());
		d.add("orderDetailID", o.get("orderDetailID"));
		d.add("cloudIntroductionID", o.get("cloudIntroductionID"));
		d.add("cloudTitle", cloud(s, o.get("cloudIntroductionID").getAsLong()).get("title"));
		d.add("questionRecordID", o.get("questionRecordID"));
		d.add("questionTitle", o.get("showTitle"));
		d.add("answerDoctorID", o.get("leadID"));
		d.addProperty("answerDoctorName", o.has("leadID") ? name(s, o.get("leadID").getAsLong()) : null);
		d.add("questionsDoctorID", o.get("doctorID"));
		info.add("cloudOrderDetail", d);
		info.add("phone", patient.get("userName"));
		info.add("userName", patient.get("realName"));
		return s.new Reply().json(info);
	}

	/** Why a list of picture ids can't be taken, or null. */
	static String badPictures(BackendServer s, JsonElement ids) {
		if (ids.isJsonArray())
			for (JsonElement id : ids.getAsJsonArray())
				if (!s.pictureExists(id))
					return "图片不存在";
		return null;
	}

	/** The ordinary member sends the appointment's question on to the cloud's leads. */
	static BackendServer.Reply submitQuestion(BackendServer s, BackendServer.Req r) {
		JsonObject o = order(s, "orderID", r.lng("orderID"));
		String bad = check(o, r.caller(), "doctorID", "PatientAppointments");
		if (bad != null)
			return s.new Reply().fail(bad);
		JsonObject q = r.json("questionRecord").getAsJsonObject();
		for (String k : new String[] { "title", "symptomDescription", "preliminaryDiagnosis", "management" })
			if (BackendServer.s(q, k) == null || BackendServer.s(q, k).trim().isEmpty())
				return s.new Reply().fail("请完善问题");
		JsonElement pictures = q.has("questionPicture") ? q.get("questionPicture") : new JsonArray();
		if ((bad = badPictures(s, pictures)) != null)
			return s.new Reply().fail(bad);
		JsonObject record = new JsonObject();
		record.add("questionRecordID", o.get("questionRecordID"));
		for (String k : new String[] { "title", "symptomDescription", "preliminaryDiagnosis", "management" })
			record.add(k, q.get(k));
		record.add("questionPicture", pictures);
		o.add("questionRecord", record);
		return change(s, o, "LeaSubmit", r.caller());
	}

	/** The orders sent to the clouds this doctor leads and taken on by no lead yet, as model.LeaSubmitOrder. */
	static BackendServer.Reply leaSubmitOrders(BackendServer s, BackendServer.Req r) {
		long leadId = r.lng("leadID");
		JsonArray list = new JsonArray();
		for (JsonElement e : s.state.getAsJsonArray("cloudOrders")) {
			JsonObject o = e.getAsJsonObject();
			if ("LeaSubmit".equals(BackendServer.s(o, "orderState")) && isLead(cloud(s, o.get("cloudIntroductionID").getAsLong()), leadId)) {
				JsonObject l = new JsonObject();
				l.add("orderID", o.get("orderID"));
				l.add("payMentPrice", o.get("payMentPrice"));
				l.add("pictureID", s.user(o.get("patientID").getAsLong()).get("pictureID"));
				l.add("questionRecordID", o.get("questionRecordID"));
				l.add("questionTitle", o.getAsJsonObject("questionRecord").get("title"));
				JsonArray states = o.getAsJsonArray("states");
				l.add("updateTime", states.get(states.size() - 1).getAsJsonObject().get("recordTime"));
				list.add(l);
			}
		}
		return s.new Reply().json(list);
	}

	static BackendServer.Reply accept(BackendServer s, BackendServer.Req r) {
		JsonObject o = order(s, "orderID", r.lng("orderID"));
		long doctorId = r.lng("doctorID");
		if (o == null)
			return s.new Reply().fail("订单不存在");
		if (!isLead(cloud(s, o.get("cloudIntroductionID").getAsLong()), doctorId))
			return s.new Reply().fail("您无权操作该订单");
		if (!"LeaSubmit".equals(BackendServer.s(o, "orderState")))
			return s.new Reply().fail("订单已被接受或已取消");
		o.addProperty("leadID", doctorId);
		return change(s, o, "LeadAccept", doctorId);
	}

	/**
	 * A words description of the order: documents the ordinary member adds while the lead works (LeaSubmit), the lead's
	 * conclusion (LeadConclusion, which concludes the lead's part) or the ordinary member's (LeaConclusion, which ends it).
	 */
	static BackendServer.Reply setWords(BackendServer s, BackendServer.Req r) {
		JsonObject o = order(s, "orderID", r.lng("orderID"));
		String type = r.raw("wordsDescriptionType"), conclusion = r.str("conclusion");
		long caller = r.caller();
		String bad;
		if ("LeadConclusion".equals(type))
			bad = check(o, caller, "leadID", "LeadAccept");
		else if ("LeaConclusion".equals(type))
			bad = check(o, caller, "doctorID", "LeadConclusion");
		else if ("LeaSubmit".equals(type))
			bad = check(o, caller, "doctorID", "LeaSubmit", "LeadAccept");
		else
			bad = "不支持的描述类型";
		if (bad == null && (conclusion == null || conclusion.trim().isEmpty()))
			bad = "内容不能为空";
		JsonElement pictures = r.json("pictureID").isJsonArray() ? r.json("pictureID") : new JsonArray();
		if (bad == null)
			bad = badPictures(s, pictures);
		if (bad != null)
			return s.new Reply().fail(bad);
		JsonObject w = new JsonObject();
		w.addProperty("wordsDescriptionID", s.nextId());
		w.addProperty("wordsDescriptionType", type);
		w.addProperty("conclusion", conclusion);
		w.add("pictureID", pictures);
		w.addProperty("createTime", BackendServer.now());
		if (!o.has("words"))
			o.add("words", new JsonArray());
		o.getAsJsonArray("words").add(w);
		return "LeaSubmit".equals(type) ? s.new Reply() : change(s, o, type, caller);
	}

	/** The order moves to a new state, recorded in its history, and its other doctors are told. */
	static BackendServer.Reply change(BackendServer s, JsonObject o, String state, long by) {
		JsonObject record = BackendServer.changeState(o, state, null);
		JsonObject push = new JsonObject();
		push.add("orderID", o.get("orderID"));
		push.addProperty("orderState", state);
		push.add("updateTime", record.get("recordTime"));
		push.addProperty("message", o.get("showTitle").getAsString() + "：" + OrderState.valueOf(state).getDisplayName());
		JsonObject cloud = cloud(s, o.get("cloudIntroductionID").getAsLong());
		JsonArray to = new JsonArray();
		if (o.has("leadID"))
			to.add(o.get("leadID"));
		else
			for (JsonElement m : cloud.getAsJsonArray("members"))
				if (isLead(cloud, m.getAsJsonObject().get("doctorID").getAsLong()))
					to.add(m.getAsJsonObject().get("doctorID"));
		to.add(o.get("doctorID"));
		for (JsonElement id : to)
			if (id.getAsLong() != by)
				s.push(id.getAsLong(), "CloudOrderChange", s.gson.toJson(push));
		return s.new Reply();
	}
}
