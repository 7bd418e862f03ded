// Stand-in for the PocketDoc backend (not available): on 127.0.0.1, HTTP 8080 under /console/ (the SOAP web services
// and the picture, app-download and agreement pages), the TCP message server on 7000 and the TCP file server on 7007.
// State lives in memory, loaded at start from a JSON data file (stubs/backend/data.json ships as an example).
// Every web-service method the app calls has a slot in the dispatch table; those still without a handler answer
// isFailed=true naming the method, like unknown ones. Its log: one line a request, and the SMS codes it "sends".
package backend;

import com.cydarix.pocketdoc.json.EncodeUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import javax.xml.parsers.DocumentBuilderFactory;

public class BackendServer {
	static final String HOST = "127.0.0.1";
	static final int HTTP_PORT = 8080, MSG_PORT = 7000, FILE_PORT = 7007;
	static final String NS = "http://ws.example/";
	static final long SMS_VALID_MS = 10 * 60 * 1000;
	static final int PAGE_SIZE = 10;

	final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	final Random random = new Random();
	/** All state: the data file's content, changed in place by the calls. */
	final JsonObject state;
	final File dataDir;
	final Map<String, Function<Req, Reply>> methods = new HashMap<String, Function<Req, Reply>>();
	final Map<Long, byte[]> pictureBytes = new HashMap<Long, byte[]>();
	final Map<Long, ByteArrayOutputStream> uploads = new HashMap<Long, ByteArrayOutputStream>();
	final Map<Long, JsonObject> uploadInfos = new HashMap<Long, JsonObject>();
	/** Open TCP connections; a message-server connection is a user's session once it has sent a Beat. */
	final List<Conn> conns = new CopyOnWriteArrayList<Conn>();
	/** Pushes not yet acknowledged, by user id; sent again on the user's next Beat. */
	final Map<Long, List<JsonObject>> pending = new HashMap<Long, List<JsonObject>>();

	HttpServer http;
	ServerSocket msgSocket, fileSocket;
	ExecutorService pool;
	ScheduledExecutorService timer;

	BackendServer(String dataFile) throws IOException {
		File f = new File(dataFile);
		this.state = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
		this.dataDir = f.getAbsoluteFile().getParentFile();
		lists("users", "departments", "clinicSchedules", "cloudOrders", "pictures", "devices", "doctorRegisters");
		for (String k : new String[] { "tokens", "smsCodes", "apps" })
			if (!state.has(k))
				state.add(k, new JsonObject());
		// A picture of the data file may give its bytes as a file beside it, as an app does.
		for (JsonElement e : state.getAsJsonArray("pictures"))
			if (s(e.getAsJsonObject(), "file") != null)
				pictureBytes.put(e.getAsJsonObject().get("pictureID").getAsLong(), Files.readAllBytes(new File(dataDir, s(e.getAsJsonObject(), "file")).toPath()));
		registerMethods();
	}

	public static BackendServer start(String dataFile) throws IOException {
		BackendServer s = new BackendServer(dataFile);
		s.open();
		return s;
	}

	/** Args: [dataFile]. */
	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? args[0] : "stubs/backend/data.json");
	}

	void open() throws IOException {
		pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "backend");
			t.setDaemon(true);
			return t;
		});
		InetAddress host = InetAddress.getByName(HOST);
		http = HttpServer.create(new InetSocketAddress(host, HTTP_PORT), 0);
		http.createContext("/console/", this::handleHttp);
		http.setExecutor(pool);
		msgSocket = new ServerSocket(MSG_PORT, 50, host);
		fileSocket = new ServerSocket(FILE_PORT, 50, host);
		http.start();
		pool.execute(() -> accept(msgSocket, this::serveMessages));
		pool.execute(() -> accept(fileSocket, this::serveFiles));
		// The app rebuilds its message connection after about 180 s without a frame, so each session gets a Beat a minute.
		timer = Executors.newSingleThreadScheduledExecutor(r -> {
			Thread t = new Thread(r, "backend-beat");
			t.setDaemon(true);
			return t;
		});
		timer.scheduleAtFixedRate(() -> {
			for (Conn c : conns)
				if (c.userId != null)
					c.send(msg("Beat", null), true);
		}, 60, 60, TimeUnit.SECONDS);
		log("listening on " + HOST + ": http " + HTTP_PORT + ", messages " + MSG_PORT + ", files " + FILE_PORT);
	}

	public void stop() {
		http.stop(0);
		timer.shutdownNow();
		closeQuietly(msgSocket);
		closeQuietly(fileSocket);
		for (Conn c : conns)
			closeQuietly(c.socket);
		pool.shutdownNow();
	}

	/** The data file's state as it is now (for tests). */
	public JsonObject state() {
		return state;
	}

	static void log(String line) {
		System.out.println("[backend] " + line);
	}

	static void closeQuietly(java.io.Closeable c) {
		try {
			if (c != null)
				c.close();
		} catch (IOException e) {
		}
	}

	// ---------------------------------------------------------------- web services

	void registerMethods() {
		method("LoginService", "wsLogin_userName", this::loginByUserName);
		method("LoginService", "wsLogin_Token", this::loginByToken);
		method("LoginService", "wsUserRegister", this::userRegister);
		method("LoginService", "wsResetPassword", this::resetPassword);
		method("LoginService", "wsDoctorRegister", this::doctorRegister);
		method("LoginService", "wsModifyPassword", null);
		method("LoginService", "wsGetSystemCityDictionary", null);
		method("ShortMessageService", "wsGetidentifyingCode", this::getIdentifyingCode);
		method("ShortMessageService", "wsValidateIdentifyingCode", this::validateIdentifyingCode);
		method("PushService", "wsRegisterDevice", this::registerDevice);
		method("PushService", "wsUnRegisterDevice", null);
		method("DoctorService", "wsGetDoctorIntroduction", this::getDoctorIntroduction);
		method("DoctorService", "wsGetDepartment", r -> new Reply().json(state.get("departments")));
		method("DoctorService", "wsGetHomePageClinicInfo", this::getHomePageClinicInfo);
		method("CoordinationCloudService", "wsGetAllCloudOrderInfo", null);
		method("CoordinationCloudService", "wsGetCoordinationCloudOrderInfo", null);
		for (String m : new String[] { "wsGetClinicUnserviceOrder", "wsGetClinicUnconfirmOrder", "wsGetClinicAllOrder",
				"wsGetNewClinicScheduleDetail", "wsDoctorCallUser", "wsDoctorCallOrderUser", "wsAddClinicSchedule",
				"wsUpdateDoctorIntroduction", "wsAddServiceAddress", "wsAddCareServiceAddress", "wsUpdateServiceAddress",
				"wsUpdateCareServiceAddress", "wsDeleteServiceAddress", "wsDeleteCareServiceAddress", "wsGetAllServiceAddress",
				"wsGetAllCareServiceAddress", "wsUpdateAllServicePrice", "wsGetAllServicePrice", "wsDeleteClinicScheduleDetail",
				"wsNewDoctorScheduleCancelOrder", "wsNewSchedulingDoctorComplete", "wsSingleDoctorDoctorCareCancelOrder",
				"wsSingleMedicalCareDoctorCareCancelOrder", "wsSingleDoctorDoctorCareDoctorComplete",
				"wsAllDoctorDoctorCareCancelOrder", "wsAllMedicalCareDoctorCareCancelOrder", "wsAllDoctorDoctorCareDoctorComplete",
				"wsAllDoctorMedicalCareDoctorCareDoctorComplete", "wsAllDoctorMedicalCareDoctorCareDoctorConfirm",
				"wsAllDoctorMedicalCareDoctorCareDoctorsRefused", "wsAllDoctorDoctorCareDoctorsRefused",
				"wsAllDoctorDoctorCareDoctorConfirm", "wsGetClinicOrderInfo", "wsGetClinicOrderDetail" })
			method("DoctorService", m, null);
		for (String m : new String[] { "wsSearchCloudIntroduction", "wsGetCloudIntroductionList", "wsGetCloudOrderWordsDescription",
				"wsCloudOrderLeadAccept", "wsCloudOrderSetWordsDescription", "wsLeaSubmitQuestion", "wsApplyJoinCloud",
				"wsGetCloudIntroduction", "wsGetPatientSubmitPicture", "wsGetCoordinationCloudOrderDetail", "wsCloudOrderDoctorCancel",
				"wsCloudOrderLeadCancel", "wsGetLeaSubmitOrder", "wsGetQuestionRecord", "wsGetCloudOrderStateList", "wsLeaAbleToCommit" })
			method("CoordinationCloudService", m, null);
		for (String m : new String[] { "csGetChatUserInfo", "csSendMessage", "csReceiveSpecifiedSendUserMessage", "csMarkAsReceived",
				"csGetOrderHistoryMessage", "csReceiveOrderMessage", "csGetHistoryMessage" })
			method("ChatService", m, null);
		for (String m : new String[] { "wsGetClinicPrice", "wsGetCarePackagePrice" })
			method("UserService", m, null);
		for (String m : new String[] { "wsWalletGetWalletBalance", "wsWalletWithdrawCash", "wsWalletGetWalletRecording",
				"wsWalletGetAllBindingCardInfo", "wsWalletSavePayPassword" })
			method("WalletService", m, null);
		WalletMethods.register(this);
		ChatMethods.register(this);
		SettingMethods.register(this);
		VisitMethods.register(this);
		CloudMethods.register(this);
	}

	void method(String service, String name, Function<Req, Reply> handler) {
		methods.put(service + "." + name, handler);
	}

	/** The decoded wsInvoke request. Keys are lower-case, as the app's WSRequest writes them. */
	class Req {
		final String method;
		final JsonObject values, jsonValues, clientInfo;

		Req(JsonObject o) {
			method = o.get("methodName").getAsString();
			values = o.has("paraValues") ? o.getAsJsonObject("paraValues") : new JsonObject();
			jsonValues = o.has("paraJsonValues") ? o.getAsJsonObject("paraJsonValues") : new JsonObject();
			clientInfo = o.has("clientInfo") ? o.getAsJsonObject("clientInfo") : new JsonObject();
		}

		String str(String key) {
			JsonElement e = values.get(key.toLowerCase());
			return e == null || e.isJsonNull() ? null : EncodeUtils.decode(e.getAsString());
		}

		/** A number or enum name as sent. */
		String raw(String key) {
			JsonElement e = values.get(key.toLowerCase());
			return e == null || e.isJsonNull() ? null : e.getAsString();
		}

		long lng(String key) {
			return (long) Double.parseDouble(raw(key));
		}

		JsonElement json(String key) {
			JsonElement e = jsonValues.get(key.toLowerCase());
			return e == null || e.isJsonNull() ? JsonNull.INSTANCE : JsonParser.parseString(EncodeUtils.decode(e.getAsString(), true));
		}

		/** The signed-in user who calls. */
		long caller() {
			return Long.parseLong(clientInfo.get("userId").getAsString());
		}
	}

	/** The five fields of <return>; each is always written with some text. */
	class Reply {
		boolean failed;
		String errorMsg = "成功";
		int intValue;
		String strValue = "0";
		String jsonValue = "null";

		Reply fail(String msg) {
			failed = true;
			errorMsg = msg;
			return this;
		}

		Reply json(JsonElement value) {
			jsonValue = EncodeUtils.encode(gson.toJson(value), true);
			return this;
		}

		Reply str(String value) {
			strValue = EncodeUtils.encode(value);
			return this;
		}
	}

	/** A model.ReturnResult: scalars in paraValues, JSON text in paraJsonValues, keys lower-case. */
	JsonObject returnResult(Object... keysAndValues) {
		JsonObject values = new JsonObject(), jsonValues = new JsonObject(), rr = new JsonObject();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			String key = ((String) keysAndValues[i]).toLowerCase();
			Object v = keysAndValues[i + 1];
			if (v instanceof Number)
				values.addProperty(key, (Number) v);
			else if (v instanceof String)
				values.addProperty(key, (String) v);
			else
				jsonValues.addProperty(key, gson.toJson((JsonElement) v));
		}
		rr.add("paraValues", values);
		rr.add("paraJsonValues", jsonValues);
		return rr;
	}

	/** Page (from 1) of the rows, PAGE_SIZE a page, as ReturnResult {key: the page's rows, totalPages}. */
	Reply page(String key, List<? extends JsonElement> all, int page) {
		JsonArray rows = new JsonArray();
		for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < all.size() && i < page * PAGE_SIZE; i++)
			rows.add(all.get(i));
		return new Reply().json(returnResult(key, rows, "totalPages", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE));
	}

	Reply invoke(String service, String body) throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)));
		org.w3c.dom.Node node = doc.getElementsByTagNameNS("*", "jsonWSRequest").item(0);
		if (node == null)
			throw new IllegalArgumentException("no jsonWSRequest");
		return call(service, node.getTextContent());
	}

	/** A web-service request (jsonWSRequest JSON), from the app or from another user's app (another doctor acting on a shared order). */
	public Reply call(String service, String request) {
		Req req = new Req(JsonParser.parseString(request).getAsJsonObject());
		Function<Req, Reply> handler = methods.get(service + "." + req.method);
		Reply reply;
		if (handler == null) {
			reply = new Reply().fail("服务端不支持的方法: " + service + "." + req.method);
		} else {
			synchronized (state) {
				reply = handler.apply(req);
			}
		}
		String user = req.clientInfo.has("userId") ? req.clientInfo.get("userId").getAsString() : "?";
		log("ws " + service + "." + req.method + " user=" + user + " -> " + (reply.failed ? "failed: " + reply.errorMsg : "ok"));
		return reply;
	}

	// ---- state helpers (callers hold the state lock)

	/** Adds an empty list under each key the state lacks. */
	void lists(String... keys) {
		for (String k : keys)
			if (!state.has(k))
				state.add(k, new JsonArray());
	}

	static boolean is(JsonObject o, String key, long value) {
		return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsLong() == value;
	}

	/** The first row whose key holds this number, or null. */
	static JsonObject find(JsonArray rows, String key, long value) {
		for (JsonElement e : rows)
			if (is(e.getAsJsonObject(), key, value))
				return e.getAsJsonObject();
		return null;
	}

	/** The rows whose key holds this number. */
	static JsonArray findAll(JsonArray rows, String key, long value) {
		JsonArray list = new JsonArray();
		for (JsonElement e : rows)
			if (is(e.getAsJsonObject(), key, value))
				list.add(e);
		return list;
	}

	/** The order moves to a new state, recorded in its history "states" (model.OrderStateRecord); the record is returned. */
	static JsonObject changeState(JsonObject order, String state, String remark) {
		order.addProperty("orderState", state);
		JsonObject record = new JsonObject();
		record.addProperty("orderStatus", state);
		record.addProperty("recordTime", now());
		if (remark != null)
			record.addProperty("remark", remark);
		if (!order.has("states"))
			order.add("states", new JsonArray());
		order.getAsJsonArray("states").add(record);
		return record;
	}

	long nextId() {
		long id = state.has("nextId") ? state.get("nextId").getAsLong() : 1000;
		state.addProperty("nextId", id + 1);
		return id;
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	static String s(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? null : e.getAsString();
	}

	JsonObject user(long userId) {
		return find(state.getAsJsonArray("users"), "userID", userId);
	}

	JsonObject userByName(String userName, String userType) {
		for (JsonElement e : state.getAsJsonArray("users")) {
			JsonObject u = e.getAsJsonObject();
			if (u.get("userName").getAsString().equals(userName) && (userType == null || userType.equals(s(u, "userType"))))
				return u;
		}
		return null;
	}

	boolean pictureExists(JsonElement id) {
		return id != null && !id.isJsonNull() && find(state.getAsJsonArray("pictures"), "pictureID", id.getAsLong()) != null;
	}

	/** The SMS code sent to this phone, checked: null when it matches and is still valid, else the ValidatingCodeResult name. */
	String checkCode(String phone, String code) {
		JsonObject sms = state.getAsJsonObject("smsCodes").getAsJsonObject(phone);
		if (sms == null || code == null || !code.equals(s(sms, "code")))
			return "ValidatingCodeError";
		if (System.currentTimeMillis() - sms.get("time").getAsLong() > SMS_VALID_MS)
			return "ValidatingTimeOut";
		return null;
	}

	/** Today's booked clinic schedule rows (the orders) of a doctor. */
	JsonArray todaySchedules(long doctorId) {
		String today = VisitMethods.day(0);
		JsonArray list = new JsonArray();
		for (JsonElement e : state.getAsJsonArray("clinicSchedules")) {
			JsonObject o = e.getAsJsonObject();
			if (o.get("doctorID").getAsLong() == doctorId && String.valueOf(s(o, "clinicDate")).startsWith(today) && o.has("orderID"))
				list.add(o);
		}
		return list;
	}

	static boolean waiting(JsonObject schedule) {
		String st = s(schedule, "orderState");
		return "PatientAppointments".equals(st) || "DoctorConfirm".equals(st) || "StartService".equals(st);
	}

	static boolean completed(JsonObject schedule) {
		String st = s(schedule, "orderState");
		return "DoctorComplete".equals(st) || "CompletedService".equals(st) || "PatientConfirm".equals(st);
	}

	/** The model.DoctorSetting for a user, with a fresh token. */
	JsonObject doctorSetting(JsonObject u) {
		String token = UUID.randomUUID().toString().replace("-", "");
		long userId = u.get("userID").getAsLong();
		state.getAsJsonObject("tokens").addProperty(token, userId);
		JsonArray today = todaySchedules(userId);
		int waiting = 0, done = 0;
		for (JsonElement e : today) {
			if (waiting(e.getAsJsonObject()))
				waiting++;
			if (completed(e.getAsJsonObject()))
				done++;
		}
		JsonObject ds = new JsonObject();
		ds.addProperty("fileServerIp", HOST);
		ds.addProperty("msgServerIp", HOST);
		ds.addProperty("msgServerTcpPort", MSG_PORT);
		ds.addProperty("msgLocalTcpPort", 7001);
		ds.addProperty("fileServerTcpPort", FILE_PORT);
		ds.add("pictureID", u.get("pictureID"));
		ds.add("realName", u.get("realName"));
		ds.addProperty("token", token);
		ds.addProperty("userID", userId);
		ds.add("userName", u.get("userName"));
		ds.add("clinicPrice", u.get("clinicPrice"));
		ds.add("onceTime", u.get("onceTime"));
		ds.add("defaultProvince", u.get("defaultProvince"));
		ds.add("defaultCity", u.get("defaultCity"));
		ds.add("defaultRegion", u.get("defaultRegion"));
		ds.add("defaultAddress", u.get("defaultAddress"));
		ds.addProperty("existPayPassword", s(u, "payPassword") != null);
		ds.add("bindingCardInfo", WalletMethods.boundCard(this, userId));
		ds.add("postTitle", u.get("postTitle"));
		ds.add("registerState", u.get("registerState"));
		ds.addProperty("todayCompletedNumber", done);
		ds.addProperty("todayWaitingNumber", waiting);
		return ds;
	}

	// ---- the methods

	Reply loginByUserName(Req r) {
		JsonObject u = userByName(r.str("userName"), r.raw("userType"));
		if (u == null || !String.valueOf(r.str("password")).equals(s(u, "password")))
			return new Reply().fail("用户名或密码错误");
		return new Reply().json(doctorSetting(u));
	}

	Reply loginByToken(Req r) {
		JsonElement id = state.getAsJsonObject("tokens").get(String.valueOf(r.str("token")));
		if (id == null)
			return new Reply().fail("登录已失效，请重新登录");
		return new Reply().json(doctorSetting(user(id.getAsLong())));
	}

	Reply getIdentifyingCode(Req r) {
		String phone = r.str("phoneNumber"), template = r.raw("messageTemplate");
		boolean registered = userByName(phone, "Doctor") != null;
		if ("UserRegister".equals(template) && registered)
			return new Reply().fail("该手机号已注册");
		if ("ResetPassword".equals(template) && !registered)
			return new Reply().fail("该手机号尚未注册");
		String code = String.format("%06d", random.nextInt(1000000));
		long smsId = nextId();
		JsonObject sms = new JsonObject();
		sms.addProperty("code", code);
		sms.addProperty("template", template);
		sms.addProperty("time", System.currentTimeMillis());
		sms.addProperty("smsID", smsId);
		state.getAsJsonObject("smsCodes").add(phone, sms);
		log("SMS to " + phone + " (" + template + "): code " + code);
		Reply reply = new Reply();
		reply.strValue = String.valueOf(smsId);
		return reply;
	}

	Reply validateIdentifyingCode(Req r) {
		String result = checkCode(r.str("phoneNumber"), r.str("identifyingCode"));
		if (result == null) // the phone is checked: a pay password may be changed (WalletMethods.savePayPassword)
			state.getAsJsonObject("smsCodes").getAsJsonObject(r.str("phoneNumber")).addProperty("validated", true);
		Reply reply = new Reply();
		reply.strValue = result == null ? "ValidatingSuccess" : result;
		return reply;
	}

	Reply userRegister(Req r) {
		JsonObject user = r.json("user").getAsJsonObject();
		String phone = s(user, "userName"), password = s(user, "password");
		String userType = s(user, "userType") == null ? "Doctor" : s(user, "userType");
		String bad = checkCode(phone, r.str("identifyingCode"));
		if (bad != null)
			return new Reply().fail("ValidatingTimeOut".equals(bad) ? "验证码已过期" : "验证码错误");
		if (userByName(phone, userType) != null)
			return new Reply().fail("该手机号已注册");
		state.getAsJsonObject("smsCodes").remove(phone);
		JsonObject u = new JsonObject();
		u.addProperty("userID", nextId());
		u.addProperty("userName", phone);
		u.addProperty("password", password);
		u.addProperty("userType", userType);
		u.addProperty("registerState", "unRegister");
		u.addProperty("registerDate", now());
		state.getAsJsonArray("users").add(u);
		return new Reply().json(doctorSetting(u));
	}

	Reply resetPassword(Req r) {
		String phone = r.str("userName");
		JsonObject u = userByName(phone, r.raw("userType"));
		if (u == null)
			return new Reply().fail("该手机号尚未注册");
		String bad = checkCode(phone, r.str("identifyingCode"));
		if (bad != null)
			return new Reply().fail("ValidatingTimeOut".equals(bad) ? "验证码已过期" : "验证码错误");
		state.getAsJsonObject("smsCodes").remove(phone);
		u.addProperty("password", r.str("newPassword"));
		return new Reply();
	}

	Reply doctorRegister(Req r) {
		JsonObject reg = r.json("doctorRegister").getAsJsonObject();
		JsonObject u = reg.has("userID") ? user(reg.get("userID").getAsLong()) : null;
		if (u == null)
			return new Reply().fail("用户不存在");
		if (!pictureExists(reg.get("qualificationCertificateID")) || !pictureExists(reg.get("iDCard1ID"))
				|| !pictureExists(reg.get("iDCard2ID")))
			return new Reply().fail("请上传图像信息");
		reg.addProperty("registerDate", now());
		reg.addProperty("registerState", "RegisteredAndUnExamine");
		state.getAsJsonArray("doctorRegisters").add(reg);
		u.add("realName", reg.get("realName"));
		u.add("postTitle", reg.get("postTitle"));
		u.addProperty("registerState", "RegisteredAndUnExamine");
		return new Reply();
	}

	Reply registerDevice(Req r) {
		JsonArray devices = state.getAsJsonArray("devices");
		String imei = r.str("imei");
		for (int i = devices.size() - 1; i >= 0; i--)
			if (String.valueOf(imei).equals(s(devices.get(i).getAsJsonObject(), "imei")))
				devices.remove(i);
		JsonObject d = new JsonObject();
		d.addProperty("imei", imei);
		d.addProperty("userId", r.lng("userId"));
		d.addProperty("channelId", r.str("channelId"));
		d.addProperty("appName", r.str("appName"));
		d.addProperty("registerTime", now());
		devices.add(d);
		return new Reply();
	}

	Reply getDoctorIntroduction(Req r) {
		JsonObject u = user(r.lng("userID"));
		if (u == null)
			return new Reply().fail("用户不存在");
		JsonObject intro = u.has("introduction") ? u.getAsJsonObject("introduction").deepCopy() : new JsonObject();
		intro.add("userID", u.get("userID"));
		intro.add("realName", u.get("realName"));
		intro.add("postTitle", u.get("postTitle"));
		intro.add("pictureID", u.get("pictureID"));
		return new Reply().json(intro);
	}

	Reply getHomePageClinicInfo(Req r) {
		JsonArray today = todaySchedules(r.lng("doctorID"));
		int waiting = 0;
		for (JsonElement e : today)
			if (waiting(e.getAsJsonObject()))
				waiting++;
		return new Reply().json(returnResult("ClinicScheduleSimplifyInfo", today, "waitingCount", waiting, "totalCount", today.size()));
	}

	// ---------------------------------------------------------------- HTTP

	void handleHttp(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath().substring("/console/".length());
			Map<String, String> query = query(ex.getRequestURI().getRawQuery());
			byte[] body = ex.getRequestBody().readAllBytes();
			if (path.equals("picture/uploadPicture") && ex.getRequestMethod().equals("POST")) {
				uploadPicture(ex, body);
			} else if (path.equals("picture/getpic")) {
				byte[] bytes;
				synchronized (state) {
					bytes = query.get("pictureId") == null || !query.get("pictureId").matches("\\d+") ? null
							: pictureBytes.get(Long.parseLong(query.get("pictureId")));
				}
				log("http getpic " + query.get("pictureId") + " -> " + (bytes == null ? "404" : bytes.length + " bytes"));
				send(ex, bytes == null ? 404 : 200, "image/png", bytes == null ? new byte[0] : bytes);
			} else if (path.equals("download/app")) {
				JsonObject app;
				synchronized (state) {
					app = state.getAsJsonObject("apps").getAsJsonObject(String.valueOf(query.get("appName")));
				}
				File apk = app == null || s(app, "file") == null ? null : new File(dataDir, s(app, "file"));
				log("http download/app " + query.get("appName") + " -> " + (apk != null && apk.isFile() ? apk : "404"));
				if (apk != null && apk.isFile())
					send(ex, 200, "application/vnd.android.package-archive", Files.readAllBytes(apk.toPath()));
				else
					send(ex, 404, "text/plain", new byte[0]);
			} else if (path.equals("sys/sampleDocAgreement")) {
				log("http sys/sampleDocAgreement");
				send(ex, 200, "text/html; charset=utf-8", String.valueOf(s(state, "agreement")).getBytes(StandardCharsets.UTF_8));
			} else if (ex.getRequestMethod().equals("POST") && path.matches("\\w+")) {
				soap(ex, path, new String(body, StandardCharsets.UTF_8));
			} else {
				log("http " + ex.getRequestMethod() + " /console/" + path + " -> 404");
				send(ex, 404, "text/plain", new byte[0]);
			}
		} catch (Exception e) {
			log("http error: " + e);
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	void soap(HttpExchange ex, String service, String body) throws IOException {
		String env = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>";
		Reply reply;
		try {
			reply = invoke(service, body);
		} catch (Exception e) {
			log("ws " + service + " bad request: " + e);
			send(ex, 500, "text/xml; charset=utf-8", (env + "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>"
					+ xml(String.valueOf(e.getMessage())) + "</faultstring></soap:Fault></soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8));
			return;
		}
		String answer = env + "<ns2:wsInvokeResponse xmlns:ns2=\"" + NS + "\"><return>"
				+ "<errorMsg>" + xml(reply.errorMsg) + "</errorMsg>"
				+ "<intValue>" + reply.intValue + "</intValue>"
				+ "<isFailed>" + reply.failed + "</isFailed>"
				+ "<jsonValue>" + xml(reply.jsonValue) + "</jsonValue>"
				+ "<strValue>" + xml(reply.strValue) + "</strValue>"
				+ "</return></ns2:wsInvokeResponse></soap:Body></soap:Envelope>";
		send(ex, 200, "text/xml; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
	}

	void uploadPicture(HttpExchange ex, byte[] body) throws IOException {
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		Map<String, byte[]> parts = multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
		byte[] picture = parts.get("doctorPicture");
		if (picture == null || picture.length == 0 || parts.get("userID") == null) {
			log("http uploadPicture -> 400");
			send(ex, 400, "text/plain", new byte[0]);
			return;
		}
		long id;
		synchronized (state) {
			id = addPicture(Long.parseLong(new String(parts.get("userID"), StandardCharsets.UTF_8).trim()),
					parts.get("pictureType") == null ? "1" : new String(parts.get("pictureType"), StandardCharsets.UTF_8).trim(), picture);
		}
		log("http uploadPicture " + picture.length + " bytes -> picture " + id);
		send(ex, 200, "text/plain", String.valueOf(id).getBytes(StandardCharsets.UTF_8));
	}

	long addPicture(long userId, String pictureType, byte[] bytes) {
		long id = nextId();
		JsonObject p = new JsonObject();
		p.addProperty("pictureID", id);
		p.addProperty("userID", userId);
		p.addProperty("pictureType", pictureType);
		p.addProperty("size", bytes.length);
		p.addProperty("uploadTime", now());
		state.getAsJsonArray("pictures").add(p);
		pictureBytes.put(id, bytes);
		return id;
	}

	/** Parts of a multipart/form-data body by field name. */
	static Map<String, byte[]> multipart(byte[] body, String boundary) {
		Map<String, byte[]> parts = new HashMap<String, byte[]>();
		byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-')
				break;
			int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			int next = indexOf(body, delim, start);
			if (headerEnd < 0 || next < 0)
				break;
			String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
			int n = headers.indexOf("name=\"");
			if (n >= 0) {
				String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
				parts.put(name, Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2)));
			}
			pos = next;
		}
		return parts;
	}

	static int indexOf(byte[] data, byte[] pattern, int from) {
		outer: for (int i = from; i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++)
				if (data[i + j] != pattern[j])
					continue outer;
			return i;
		}
		return -1;
	}

	static Map<String, String> query(String raw) throws IOException {
		Map<String, String> q = new HashMap<String, String>();
		if (raw != null)
			for (String kv : raw.split("&")) {
				int i = kv.indexOf('=');
				if (i > 0)
					q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
			}
		return q;
	}

	static String xml(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		OutputStream out = ex.getResponseBody();
		out.write(bytes);
		out.close();
	}

	// ---------------------------------------------------------------- TCP: frames are a 4-byte big-endian length, then the payload

	interface Serve {
		void serve(Conn c) throws IOException;
	}

	void accept(ServerSocket server, Serve serve) {
		while (!server.isClosed()) {
			try {
				Socket s = server.accept();
				Conn c = new Conn(s);
				conns.add(c);
				pool.execute(() -> {
					try {
						serve.serve(c);
					} catch (IOException e) {
						// the peer went away
					} catch (RuntimeException e) {
						log("tcp " + server.getLocalPort() + " bad frame: " + e);
					} finally {
						conns.remove(c);
						closeQuietly(s);
					}
				});
			} catch (IOException e) {
				// closed by stop()
			}
		}
	}

	static JsonObject msg(String cmd, String para) {
		JsonObject m = new JsonObject();
		m.addProperty("cmd", cmd);
		if (para != null)
			m.addProperty("cmdPara", para);
		return m;
	}

	class Conn {
		final Socket socket;
		final DataInputStream in;
		final OutputStream out;
		Long userId;
		String channelId;
		/** Frames sent and not yet acknowledged, oldest first; the client acks each frame in order. */
		final ArrayDeque<JsonObject> unacked = new ArrayDeque<JsonObject>();

		Conn(Socket socket) throws IOException {
			this.socket = socket;
			socket.setTcpNoDelay(true);
			in = new DataInputStream(socket.getInputStream());
			out = socket.getOutputStream();
		}

		byte[] read() throws IOException {
			int length = in.readInt();
			if (length <= 0)
				throw new IOException("bad frame length " + length);
			byte[] data = new byte[length];
			in.readFully(data);
			return data;
		}

		/** Writes one frame in one piece; tracked frames wait for the client's Ack. */
		synchronized void send(JsonObject m, boolean tracked) {
			byte[] payload = gson.toJson(m).getBytes(StandardCharsets.UTF_8);
			byte[] frame = new byte[payload.length + 4];
			frame[0] = (byte) (payload.length >> 24);
			frame[1] = (byte) (payload.length >> 16);
			frame[2] = (byte) (payload.length >> 8);
			frame[3] = (byte) payload.length;
			System.arraycopy(payload, 0, frame, 4, payload.length);
			try {
				out.write(frame);
				out.flush();
				if (tracked)
					unacked.add(m);
			} catch (IOException e) {
				closeQuietly(socket);
			}
		}

		synchronized JsonObject acked() {
			return unacked.poll();
		}
	}

	/** Approves a doctor's application, as the platform's staff do, and tells the doctor's app. */
	public void approveDoctor(long userId) {
		synchronized (state) {
			user(userId).addProperty("registerState", "Pass");
		}
		log("doctor " + userId + " approved");
		push(userId, "DoctorCheckingCompleted", String.valueOf(userId));
	}

	/** The user signed in on the device of this channel: the user's sessions on other devices are told to end. */
	public void signedIn(long userId, String channelId) {
		for (Conn other : conns)
			if (other.userId != null && other.userId == userId && !channelId.equals(other.channelId))
				other.send(msg("SSO", userId + "," + channelId), true);
	}

	/** Whether the user has a message-server session (a connection that has sent a Beat). */
	public boolean online(long userId) {
		for (Conn c : conns)
			if (c.userId != null && c.userId == userId)
				return true;
		return false;
	}

	/** Sends a push to every session of the user; it stays pending until one of them acks it. */
	public void push(long userId, String cmd, String para) {
		JsonObject m = msg(cmd, para);
		synchronized (pending) {
			pending.computeIfAbsent(userId, k -> new ArrayList<JsonObject>()).add(m);
		}
		log("push " + cmd + " " + para + " to user " + userId);
		for (Conn c : conns)
			if (c.userId != null && c.userId == userId)
				c.send(m, true);
	}

	void serveMessages(Conn c) throws IOException {
		while (true) {
			JsonObject m = JsonParser.parseString(new String(c.read(), StandardCharsets.UTF_8)).getAsJsonObject();
			String cmd = s(m, "cmd"), para = s(m, "cmdPara");
			String[] p = para == null ? new String[0] : para.split(",");
			if (!"Ack".equals(cmd))
				log("msg " + cmd + (para == null ? "" : " " + para));
			if ("Beat".equals(cmd) && p.length >= 3) {
				c.userId = Long.parseLong(p[0]);
				c.channelId = p[2];
				List<JsonObject> waiting;
				synchronized (pending) {
					waiting = new ArrayList<JsonObject>(pending.getOrDefault(c.userId, new ArrayList<JsonObject>()));
				}
				for (JsonObject w : waiting)
					c.send(w, true);
			} else if ("CheckForUpdate".equals(cmd) && p.length >= 2) {
				JsonObject app;
				synchronized (state) {
					app = state.getAsJsonObject("apps").getAsJsonObject(p[0]);
				}
				if (app != null && app.get("versionCode").getAsInt() > Integer.parseInt(p[1].trim()))
					c.send(msg("HasNewVersion", p[0] + "," + app.get("versionCode").getAsInt()), true);
			} else if ("SSO".equals(cmd) && p.length >= 2) {
				signedIn(Long.parseLong(p[0]), p[1]);
			} else if ("Logout".equals(cmd) && p.length >= 2) {
				long userId = Long.parseLong(p[0]);
				for (Conn other : conns)
					if (other.userId != null && other.userId == userId && p[1].equals(other.channelId))
						other.userId = null;
				// The device on that channel is no longer the user's: it leaves the user's registered devices.
				synchronized (state) {
					JsonArray devices = state.getAsJsonArray("devices");
					for (int i = devices.size() - 1; i >= 0; i--)
						if (devices.get(i).getAsJsonObject().get("userId").getAsLong() == userId && p[1].equals(s(devices.get(i).getAsJsonObject(), "channelId")))
							devices.remove(i);
				}
			} else if ("HandledSystemMessage".equals(cmd) && p.length >= 2) {
				long userId = Long.parseLong(p[0]);
				synchronized (pending) {
					List<JsonObject> list = pending.get(userId);
					if (list != null)
						list.removeIf(w -> p[1].equals(s(w, "cmd")));
				}
			} else if ("Ack".equals(cmd)) {
				JsonObject done = c.acked();
				if (done != null && c.userId != null)
					synchronized (pending) {
						List<JsonObject> list = pending.get(c.userId);
						if (list != null)
							list.removeIf(w -> w == done);
					}
			}
		}
	}

	/** File server: payload type byte 0 = SystemMessage JSON, 1 = data chunk (8-byte file id, then bytes); answers are plain SystemMessage frames. */
	void serveFiles(Conn c) throws IOException {
		while (true) {
			byte[] frame = c.read();
			JsonObject answer;
			synchronized (state) {
				answer = fileFrame(frame);
			}
			c.send(answer, false);
		}
	}

	JsonObject fileFrame(byte[] frame) {
		if (frame[0] == 1 && frame.length >= 9) {
			long fileId = 0;
			for (int i = 1; i < 9; i++)
				fileId = (fileId << 8) | (frame[i] & 0xff);
			ByteArrayOutputStream data = uploads.get(fileId);
			if (data == null)
				return msg("Nack", "unknown file " + fileId);
			data.write(frame, 9, frame.length - 9);
			return msg("Ack", String.valueOf(data.size()));
		}
		JsonObject m = JsonParser.parseString(new String(frame, 1, frame.length - 1, StandardCharsets.UTF_8)).getAsJsonObject();
		String cmd = s(m, "cmd"), para = s(m, "cmdPara");
		log("file " + cmd + " " + para);
		if ("StartUploadingFile".equals(cmd)) {
			long fileId = nextId();
			uploads.put(fileId, new ByteArrayOutputStream());
			uploadInfos.put(fileId, JsonParser.parseString(para).getAsJsonObject());
			return msg("Ack", String.valueOf(fileId));
		}
		long fileId = para != null && para.matches("\\d+") ? Long.parseLong(para) : -1;
		ByteArrayOutputStream data = uploads.get(fileId);
		if (data == null)
			return msg("Nack", "unknown file " + para);
		if ("ContinueUploadingFile".equals(cmd))
			return msg("Ack", String.valueOf(data.size()));
		if ("FinishUploadingFile".equals(cmd)) {
			JsonObject info = uploadInfos.get(fileId);
			if (info.has("fileSize") && info.get("fileSize").getAsInt() != data.size())
				return msg("Nack", "size " + data.size() + " of " + info.get("fileSize").getAsInt());
			uploads.remove(fileId);
			uploadInfos.remove(fileId);
			long id = addPicture(info.has("userId") ? info.get("userId").getAsLong() : 0, String.valueOf(s(info, "pictureType")), data.toByteArray());
			log("file " + fileId + " stored as picture " + id);
			return msg("Ack", String.valueOf(id));
		}
		return msg("Nack", "unknown command " + cmd);
	}
}
