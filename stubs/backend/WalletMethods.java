// Stand-in for the backend's WalletService (part of backend.BackendServer): wallet balances, their trading records,
// the bound bank cards, withdrawals checked against the pay password and the balance, and saving the pay password.
// State: "wallets" {relationID, walletType, balance (fen)}, "walletTradings" (model.WalletTradingInfo plus relationID
// and walletType), "bindingCards" (model.BindingCardInfo plus userID); the pay password is the user's "payPassword".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class WalletMethods {
	/** The most one withdrawal may take, in fen (12000 yuan). */
	static final int WITHDRAW_LIMIT = 1200000;
	/** Wrong pay passwords in a row after which withdrawals are locked until the pay password is reset. */
	static final int PAY_PASSWORD_TRIES = 5;

	static void register(BackendServer s) {
		s.lists("wallets", "walletTradings", "bindingCards");
		s.method("WalletService", "wsWalletGetWalletBalance", r -> {
			BackendServer.Reply reply = s.new Reply();
			reply.intValue = wallet(s, r.lng("relationID"), r.raw("walletType")).get("balance").getAsInt();
			return reply;
		});
		s.method("WalletService", "wsWalletGetWalletRecording", r -> records(s, r));
		s.method("WalletService", "wsWalletGetAllBindingCardInfo", r -> s.new Reply().json(cards(s, r.lng("userID"))));
		s.method("WalletService", "wsWalletWithdrawCash", r -> withdraw(s, r));
		s.method("WalletService", "wsWalletSavePayPassword", r -> savePayPassword(s, r));
	}

	/** The wallet of a user (or cloud) of the given type, made empty when it has none yet. */
	static JsonObject wallet(BackendServer s, long relationId, String walletType) {
		for (JsonElement e : s.state.getAsJsonArray("wallets")) {
			JsonObject w = e.getAsJsonObject();
			if (w.get("relationID").getAsLong() == relationId && String.valueOf(walletType).equals(BackendServer.s(w, "walletType")))
				return w;
		}
		JsonObject w = new JsonObject();
		w.addProperty("relationID", relationId);
		w.addProperty("walletType", walletType);
		w.addProperty("balance", 0);
		s.state.getAsJsonArray("wallets").add(w);
		return w;
	}

	static JsonArray cards(BackendServer s, long userId) {
		return BackendServer.findAll(s.state.getAsJsonArray("bindingCards"), "userID", userId);
	}

	/** The card a login hands the app (DoctorSetting.bindingCardInfo): the user's first bound card, else cardID 0. */
	static JsonObject boundCard(BackendServer s, long userId) {
		JsonArray cards = cards(s, userId);
		if (cards.size() > 0)
			return cards.get(0).getAsJsonObject();
		JsonObject none = new JsonObject();
		none.addProperty("cardID", 0);
		return none;
	}

	/** One page of a wallet's records, newest first. */
	static BackendServer.Reply records(BackendServer s, BackendServer.Req r) {
		long relationId = r.lng("relationID");
		String walletType = r.raw("walletType");
		int page = (int) r.lng("currentPage");
		List<JsonObject> all = new ArrayList<JsonObject>();
		for (JsonElement e : s.state.getAsJsonArray("walletTradings")) {
			JsonObject t = e.getAsJsonObject();
			if (t.get("relationID").getAsLong() == relationId && String.valueOf(walletType).equals(BackendServer.s(t, "walletType")))
				all.add(t);
		}
		all.sort((a, b) -> BackendServer.s(b, "tradingTime").compareTo(BackendServer.s(a, "tradingTime")));
		return s.page("walletTradingInfo", all, page);
	}

	/** A withdrawal to one of the user's cards: the pay password first, then the limit and the balance. */
	static BackendServer.Reply withdraw(BackendServer s, BackendServer.Req r) {
		long userId = r.lng("userID"), cardId = r.lng("cardID");
		int amount = (int) r.lng("withdrawAmount");
		JsonObject u = s.user(userId), card = BackendServer.find(cards(s, userId), "cardID", cardId);
		if (u == null || card == null)
			return s.new Reply().fail("银行卡不存在");
		String payPassword = BackendServer.s(u, "payPassword");
		if (payPassword == null)
			return s.new Reply().fail("请先设置支付密码");
		int errors = u.has("payPasswordErrors") ? u.get("payPasswordErrors").getAsInt() : 0;
		if (errors >= PAY_PASSWORD_TRIES)
			return result(s, "PasswordError", "支付密码已锁定，请重置支付密码");
		if (!payPassword.equals(r.str("payPassword"))) {
			u.addProperty("payPasswordErrors", ++errors);
			return result(s, "PasswordError", errors >= PAY_PASSWORD_TRIES ? "支付密码错误次数过多，已锁定"
					: "支付密码错误，还可以输入" + (PAY_PASSWORD_TRIES - errors) + "次");
		}
		u.addProperty("payPasswordErrors", 0);
		if (amount <= 0)
			return s.new Reply().fail("提现金额无效");
		if (amount > WITHDRAW_LIMIT)
			return result(s, "ExceedLimit", "");
		JsonObject wallet = wallet(s, userId, "Doctor");
		if (amount > wallet.get("balance").getAsInt())
			return result(s, "InsufficientBalance", "");
		wallet.addProperty("balance", wallet.get("balance").getAsInt() - amount);
		JsonObject t = new JsonObject();
		t.addProperty("walletTradingID", s.nextId());
		t.addProperty("relationID", userId);
		t.addProperty("walletType", "Doctor");
		t.addProperty("walletTradingType", "CardWithdrawals");
		t.addProperty("tradingFee", -amount);
		t.addProperty("tradingTime", BackendServer.now());
		t.addProperty("tradingTitle", "提现到" + BackendServer.s(card, "bankName") + "(尾号" + BackendServer.s(card, "cardNumber") + ")");
		t.addProperty("pendState", "PendSuccess");
		s.state.getAsJsonArray("walletTradings").add(t);
		BackendServer.log("withdrawal of " + amount + " fen by user " + userId + " to card " + cardId);
		return result(s, "ApplicationSuccess", "");
	}

	static BackendServer.Reply result(BackendServer s, String drawCashResult, String wrongPasswordInfo) {
		return s.new Reply().json(s.returnResult("drawCashResult", drawCashResult, "wrongPasswordInfo", wrongPasswordInfo));
	}

	/** Sets the first pay password; changing one needs the user's phone checked by SMS code first (used once). */
	static BackendServer.Reply savePayPassword(BackendServer s, BackendServer.Req r) {
		JsonObject u = s.user(r.lng("userID"));
		String payPassword = r.str("payPassword");
		if (u == null)
			return s.new Reply().fail("用户不存在");
		if (payPassword == null || !payPassword.matches("\\d{6}"))
			return s.new Reply().fail("支付密码须为6位数字");
		JsonObject sms = s.state.getAsJsonObject("smsCodes").getAsJsonObject(BackendServer.s(u, "userName"));
		boolean checked = sms != null && sms.has("validated") && "ResetPassword".equals(BackendServer.s(sms, "template"))
				&& System.currentTimeMillis() - sms.get("time").getAsLong() <= BackendServer.SMS_VALID_MS;
		if (BackendServer.s(u, "payPassword") != null && !checked)
			return s.new Reply().fail("请先通过短信验证码验证手机号");
		if (checked)
			s.state.getAsJsonObject("smsCodes").remove(BackendServer.s(u, "userName"));
		u.addProperty("payPassword", payPassword);
		u.addProperty("payPasswordErrors", 0);
		return s.new Reply();
	}
}
