// Stand-in for the backend's methods behind the settings screens (part of backend.BackendServer): the doctor's
// introduction, service addresses, service prices, password change and the city dictionary.
// State: "serviceAddresses" / "careServiceAddresses" (model.ServiceAddress), "servicePrices" (model.ServicePrice),
// "cities" (model.CityDictionaryInfo); on the user: "introduction", "pictureID", "password", the default address and
// the clinic fee ("clinicPrice", "onceTime") that the login's doctor setting carries.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class SettingMethods {
	/** Fields of a doctor's introduction the doctor edits; name, title and picture live on the user. */
	static final String[] INTRODUCTION = { "department", "studioTitle", "phone", "settledCity", "introduction", "specialty",
			"serviceContent", "address", "onWork", "isNotice" };
	static final String[] ADDRESS = { "serviceAddress", "serviceProvince", "serviceCity", "serviceRegion", "longitude",
			"latitude", "isDefault" };

	static void register(BackendServer s) {
		s.lists("serviceAddresses", "careServiceAddresses", "servicePrices", "cities");
		s.method("DoctorService", "wsUpdateDoctorIntroduction", r -> updateIntroduction(s, r));
		s.method("DoctorService", "wsGetAllServiceAddress", r -> s.new Reply().json(addresses(s, "serviceAddresses", r.lng("userID"))));
		s.method("DoctorService", "wsAddServiceAddress", r -> saveAddress(s, "serviceAddresses", r, true));
		s.method("DoctorService", "wsUpdateServiceAddress", r -> saveAddress(s, "serviceAddresses", r, false));
		s.method("DoctorService", "wsDeleteServiceAddress", r -> deleteAddress(s, "serviceAddresses", r));
		s.method("DoctorService", "wsGetAllCareServiceAddress", r -> s.new Reply().json(addresses(s, "careServiceAddresses", r.lng("userID"))));
		s.method("DoctorService", "wsAddCareServiceAddress", r -> saveAddress(s, "careServiceAddresses", r, true));
		s.method("DoctorService", "wsUpdateCareServiceAddress", r -> saveAddress(s, "careServiceAddresses", r, false));
		s.method("DoctorService", "wsDeleteCareServiceAddress", r -> deleteAddress(s, "careServiceAddresses", r));
		s.method("DoctorService", "wsGetAllServicePrice", r -> allPrices(s, r.lng("userID")));
		s.method("DoctorService", "wsUpdateAllServicePrice", r -> updatePrices(s, r));
		s.method("UserService", "wsGetClinicPrice", r -> onePrice(s, r.lng("userID"), "Clinic"));
		// The care package is the nursing service (医级照护), the second price of the fee screen.
		s.method("UserService", "wsGetCarePackagePrice", r -> onePrice(s, r.lng("userID"), "Nurse"));
		s.method("LoginService", "wsModifyPassword", r -> modifyPassword(s, r));
		s.method("LoginService", "wsGetSystemCityDictionary", r -> s.new Reply().json(s.state.get("cities")));
	}

	static BackendServer.Reply updateIntroduction(BackendServer s, BackendServer.Req r) {
		JsonObject in = r.json("doctorIntroduction").getAsJsonObject();
		JsonObject u = in.has("userID") ? s.user(in.get("userID").getAsLong()) : null;
		if (u == null)
			return s.new Reply().fail("用户不存在");
		if (in.has("department") && department(s, in.getAsJsonObject("department")) == null)
			return s.new Reply().fail("科室不存在");
		if (in.has("pictureID") && !s.pictureExists(in.get("pictureID")))
			return s.new Reply().fail("头像不存在");
		if (!u.has("introduction"))
			u.add("introduction", new JsonObject());
		JsonObject intro = u.getAsJsonObject("introduction");
		for (String k : INTRODUCTION)
			if (in.has(k))
				intro.add(k, k.equals("department") ? department(s, in.getAsJsonObject(k)) : in.get(k));
		if (in.has("pictureID"))
			u.add("pictureID", in.get("pictureID"));
		return s.new Reply();
	}

	static JsonObject department(BackendServer s, JsonObject d) {
		if (!d.has("departmentID"))
			return null;
		return BackendServer.find(s.state.getAsJsonArray("departments"), "departmentID", d.get("departmentID").getAsLong());
	}

	/** The user's addresses, the last saved first. */
	static JsonArray addresses(BackendServer s, String key, long userId) {
		return BackendServer.findAll(s.state.getAsJsonArray(key), "userID", userId);
	}

	static BackendServer.Reply saveAddress(BackendServer s, String key, BackendServer.Req r, boolean add) {
		JsonObject in = r.json("serviceAddress").getAsJsonObject();
		JsonObject u = in.has("userID") ? s.user(in.get("userID").getAsLong()) : null;
		if (u == null)
			return s.new Reply().fail("用户不存在");
		if (BackendServer.s(in, "serviceAddress") == null || BackendServer.s(in, "serviceAddress").trim().isEmpty())
			return s.new Reply().fail("请填写地址");
		JsonArray all = s.state.getAsJsonArray(key);
		JsonObject a = add ? new JsonObject() : address(all, in.get("serviceAddressID"), u);
		if (a == null)
			return s.new Reply().fail("地址不存在");
		if (add) {
			a.addProperty("serviceAddressID", s.nextId());
			a.add("userID", u.get("userID"));
		}
		all.remove(a);
		for (String k : ADDRESS)
			if (in.has(k))
				a.add(k, in.get(k));
		boolean isDefault = a.has("isDefault") && a.get("isDefault").getAsBoolean();
		a.addProperty("isDefault", isDefault);
		if (isDefault) {
			for (JsonElement e : addresses(s, key, u.get("userID").getAsLong()))
				e.getAsJsonObject().addProperty("isDefault", false);
			if (key.equals("serviceAddresses"))
				defaultAddress(u, a);
		}
		// The last saved comes first.
		JsonArray saved = new JsonArray();
		saved.add(a);
		saved.addAll(all);
		s.state.add(key, saved);
		return s.new Reply();
	}

	static BackendServer.Reply deleteAddress(BackendServer s, String key, BackendServer.Req r) {
		JsonArray all = s.state.getAsJsonArray(key);
		JsonObject u = s.user(r.caller());
		JsonObject a = address(all, r.values.get("serviceaddressid"), u);
		if (a == null)
			return s.new Reply().fail("地址不存在");
		all.remove(a);
		if (key.equals("serviceAddresses") && a.get("isDefault").getAsBoolean())
			defaultAddress(u, new JsonObject());
		return s.new Reply();
	}

	/** The user's address with this id. */
	static JsonObject address(JsonArray all, JsonElement id, JsonObject u) {
		if (id == null || id.isJsonNull() || u == null)
			return null;
		JsonObject a = BackendServer.find(all, "serviceAddressID", id.getAsLong());
		return a != null && a.get("userID").equals(u.get("userID")) ? a : null;
	}

	/** The user's default address, which the login's doctor setting carries. */
	static void defaultAddress(JsonObject u, JsonObject a) {
		u.add("defaultAddress", a.get("serviceAddress"));
		u.add("defaultProvince", a.get("serviceProvince"));
		u.add("defaultCity", a.get("serviceCity"));
		u.add("defaultRegion", a.get("serviceRegion"));
	}

	/** The doctor's price of a service; each doctor has one, made on first use (the clinic one from the doctor's fee). */
	static JsonObject price(BackendServer s, JsonObject u, String type) {
		for (JsonElement e : s.state.getAsJsonArray("servicePrices")) {
			JsonObject p = e.getAsJsonObject();
			if (p.get("userID").equals(u.get("userID")) && type.equals(BackendServer.s(p, "serviceTypeID")))
				return p;
		}
		boolean clinic = type.equals("Clinic");
		JsonObject p = new JsonObject();
		p.addProperty("servicePriceID", s.nextId());
		p.addProperty("serviceTypeID", type);
		p.addProperty("servicePrice", clinic && u.has("clinicPrice") ? u.get("clinicPrice").getAsDouble() : 0.0);
		p.addProperty("onceTime", clinic && u.has("onceTime") ? u.get("onceTime").getAsInt() : 0);
		p.add("userID", u.get("userID"));
		s.state.getAsJsonArray("servicePrices").add(p);
		return p;
	}

	static BackendServer.Reply onePrice(BackendServer s, long userId, String type) {
		JsonObject u = s.user(userId);
		return u == null ? s.new Reply().fail("用户不存在") : s.new Reply().json(price(s, u, type));
	}

	static BackendServer.Reply allPrices(BackendServer s, long userId) {
		JsonObject u = s.user(userId);
		if (u == null)
			return s.new Reply().fail("用户不存在");
		JsonArray list = new JsonArray();
		list.add(price(s, u, "Clinic"));
		list.add(price(s, u, "Nurse"));
		return s.new Reply().json(list);
	}

	static BackendServer.Reply updatePrices(BackendServer s, BackendServer.Req r) {
		JsonArray in = r.json("servicePrice").getAsJsonArray();
		for (JsonElement e : in) {
			JsonObject p = e.getAsJsonObject();
			JsonObject u = p.has("userID") ? s.user(p.get("userID").getAsLong()) : null;
			if (u == null || BackendServer.s(p, "serviceTypeID") == null)
				return s.new Reply().fail("服务不存在");
			if (p.get("servicePrice").getAsDouble() < 0 || p.get("onceTime").getAsInt() <= 0)
				return s.new Reply().fail("服务时间或费用无效");
		}
		for (JsonElement e : in) {
			JsonObject p = e.getAsJsonObject(), u = s.user(p.get("userID").getAsLong());
			JsonObject stored = price(s, u, BackendServer.s(p, "serviceTypeID"));
			stored.add("servicePrice", p.get("servicePrice"));
			stored.add("onceTime", p.get("onceTime"));
			if ("Clinic".equals(BackendServer.s(p, "serviceTypeID"))) {
				u.add("clinicPrice", p.get("servicePrice"));
				u.add("onceTime", p.get("onceTime"));
			}
		}
		return s.new Reply();
	}

	static BackendServer.Reply modifyPassword(BackendServer s, BackendServer.Req r) {
		JsonObject u = s.user(r.lng("userId"));
		if (u == null)
			return s.new Reply().fail("用户不存在");
		if (!String.valueOf(r.str("oldPassword")).equals(BackendServer.s(u, "password")))
			return s.new Reply().fail("原密码错误");
		u.addProperty("password", r.str("newPassword"));
		return s.new Reply();
	}
}
