// Stand-in for the backend's ChatService (see BackendServer): chat messages between users live in state "chatMessages"
// (model.ChatMessage fields); a sent message is stored unreceived and its receiver is told by a RecvChatMsg push
// "senderId,messageId,orderId"; history is what the caller has already received or sent, and unread messages stay so
// until csMarkAsReceived. send(...) stands in for the other side's app (a patient's), which sends the same way.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class ChatMethods {

	static void register(BackendServer s) {
		s.lists("chatMessages");
		s.method("ChatService", "csGetChatUserInfo", r -> chatUserInfo(s, r));
		s.method("ChatService", "csSendMessage", r -> sendMessage(s, r));
		s.method("ChatService", "csReceiveSpecifiedSendUserMessage",
				r -> s.new Reply().json(messages(s, m -> unread(m, r.lng("receiveUserId")) && BackendServer.is(m, "sendUserId", r.lng("sendUserId")))));
		s.method("ChatService", "csReceiveOrderMessage",
				r -> s.new Reply().json(messages(s, m -> unread(m, r.lng("userId")) && BackendServer.is(m, "orderId", r.lng("orderId")))));
		s.method("ChatService", "csGetHistoryMessage", r -> {
			long a = r.lng("receiveUserId"), b = r.lng("sendUserId");
			return s.new Reply().json(messages(s, m -> !unread(m, r.caller()) && (BackendServer.is(m, "sendUserId", a) && BackendServer.is(m, "receiveUserId", b)
					|| BackendServer.is(m, "sendUserId", b) && BackendServer.is(m, "receiveUserId", a))));
		});
		s.method("ChatService", "csGetOrderHistoryMessage",
				r -> s.new Reply().json(messages(s, m -> !unread(m, r.caller()) && BackendServer.is(m, "orderId", r.lng("orderId")))));
		s.method("ChatService", "csMarkAsReceived", r -> markReceived(s, r));
	}

	/** A message from another user's app (a patient's): stored and pushed to the receiver as csSendMessage does. */
	public static long send(BackendServer s, long from, long to, long orderId, String text) {
		JsonObject m = new JsonObject();
		m.addProperty("messageContent", text);
		m.addProperty("messageType", "Text");
		m.addProperty("orderId", orderId);
		m.addProperty("receiveUserId", to);
		m.addProperty("sendTime", BackendServer.now());
		m.addProperty("sendUserId", from);
		synchronized (s.state) {
			return store(s, m);
		}
	}

	/** Sent to this user and not yet marked received. */
	static boolean unread(JsonObject m, long userId) {
		return BackendServer.is(m, "receiveUserId", userId) && !m.get("receivedFlag").getAsBoolean();
	}

	/** The stored messages that match, oldest first. */
	static JsonArray messages(BackendServer s, Predicate<JsonObject> filter) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonElement e : s.state.getAsJsonArray("chatMessages"))
			if (filter.test(e.getAsJsonObject()))
				list.add(e.getAsJsonObject());
		list.sort((x, y) -> {
			int c = String.valueOf(BackendServer.s(x, "sendTime")).compareTo(String.valueOf(BackendServer.s(y, "sendTime")));
			return c != 0 ? c : Long.compare(x.get("messageId").getAsLong(), y.get("messageId").getAsLong());
		});
		JsonArray out = new JsonArray();
		for (JsonObject m : list)
			out.add(m);
		return out;
	}

	static BackendServer.Reply chatUserInfo(BackendServer s, BackendServer.Req r) {
		long id = r.lng("userId");
		JsonObject u = s.user(id);
		if (u == null)
			return s.new Reply().fail("用户不存在");
		boolean online = false;
		for (BackendServer.Conn c : s.conns)
			online |= c.userId != null && c.userId == id;
		JsonObject info = new JsonObject();
		info.add("userID", u.get("userID"));
		info.add("userName", u.get("userName"));
		info.add("realName", u.get("realName"));
		info.add("pictureID", u.get("pictureID"));
		info.addProperty("onlineStatus", online ? "Online" : "Offline");
		return s.new Reply().json(info);
	}

	static BackendServer.Reply sendMessage(BackendServer s, BackendServer.Req r) {
		JsonObject m = r.json("msg").getAsJsonObject();
		if (!BackendServer.is(m, "sendUserId", r.caller()))
			return s.new Reply().fail("发送者不是当前用户");
		if (!m.has("receiveUserId") || s.user(m.get("receiveUserId").getAsLong()) == null)
			return s.new Reply().fail("接收用户不存在");
		if ("Picture".equals(BackendServer.s(m, "messageType")) && !s.pictureExists(m.get("pictureId")))
			return s.new Reply().fail("图片不存在");
		if (!"Picture".equals(BackendServer.s(m, "messageType")) && String.valueOf(BackendServer.s(m, "messageContent")).trim().isEmpty())
			return s.new Reply().fail("消息内容为空");
		return s.new Reply().str(String.valueOf(store(s, m)));
	}

	/** Stores the message unreceived under a new id and tells the receiver (callers hold the state lock). */
	static long store(BackendServer s, JsonObject m) {
		long id = s.nextId();
		m.addProperty("messageId", id);
		m.addProperty("receivedFlag", false);
		if (!m.has("orderId"))
			m.addProperty("orderId", 0);
		s.state.getAsJsonArray("chatMessages").add(m);
		s.push(m.get("receiveUserId").getAsLong(), "RecvChatMsg", m.get("sendUserId").getAsLong() + "," + id + "," + m.get("orderId").getAsLong());
		return id;
	}

	static BackendServer.Reply markReceived(BackendServer s, BackendServer.Req r) {
		long me = r.caller();
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonElement id : r.json("ids").getAsJsonArray()) {
			JsonObject m = BackendServer.find(s.state.getAsJsonArray("chatMessages"), "messageId", id.getAsLong());
			if (m == null || !BackendServer.is(m, "receiveUserId", me))
				return s.new Reply().fail("消息不存在");
			found.add(m);
		}
		for (JsonObject m : found) {
			m.addProperty("receivedFlag", true);
			m.addProperty("receivedTime", BackendServer.now());
		}
		return s.new Reply();
	}
}
