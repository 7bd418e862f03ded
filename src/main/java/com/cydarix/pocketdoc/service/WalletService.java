/*
 * Wraps wallet operations on the remote WalletService: balance, withdrawal, spending records,
 * bound bank cards and the payment password. Each method builds a parameter map keyed by the
 * server's parameter names and calls one named operation through callService. It then either
 * decodes the response or stores the response's error message in the inherited errorMessage field.
 */
package com.cydarix.pocketdoc.service;

import com.cydarix.pocketdoc.enums.WalletType;
import com.cydarix.pocketdoc.model.BindingCardInfo;
import com.cydarix.pocketdoc.model.ReturnResult;
import com.cydarix.pocketdoc.ws.WSResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WalletService extends BaseService {

	public WalletService() {
		serviceName = "WalletService";
	}

	/**
	 * 获取钱包余额
	 * 
	 * @param relationID
	 *            关联编号
	 * @param walletType
	 *            钱包类型
	 * @return 钱包余额，失败时为0
	 */
	public int getWalletBalance(long relationID, WalletType walletType) {
		// A failure and a real balance of zero both return 0; only the failure path writes
		// errorMessage.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("relationID", relationID);
		// The enum itself goes into the map, and callService is left to convert it.
		parameters.put("walletType", walletType);
		WSResponse wsResponse = this.callService("wsWalletGetWalletBalance", parameters);
		if (wsResponse.isFailed()) {
			this.errorMessage = wsResponse.getErrorMsg();
			return 0;
		} else {
			return wsResponse.getValue(Integer.class);
		}
	}

	/**
	 * 提现
	 * 
	 * @param userID
	 *            用户编号
	 * @param cardID
	 *            银行卡编号
	 * @param withdrawAmount
	 *            提现金额
	 * @param payPassword
	 *            支付密码
	 * @return 提现结果，失败时为null
	 */
	public ReturnResult withdrawCash(long userID, long cardID, int withdrawAmount, String payPassword) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("userID", userID);
		parameters.put("cardID", cardID);
		parameters.put("withdrawAmount", withdrawAmount);
		parameters.put("payPassword", payPassword);
		WSResponse wsResponse = this.callService("wsWalletWithdrawCash", parameters);
		if (wsResponse.isFailed()) {
			this.errorMessage = wsResponse.getErrorMsg();
			return null;
		} else {
			return wsResponse.getValue(ReturnResult.class);
		}
	}

	/**
	 * 获取钱包消费记录
	 * 
	 * @param relationID
	 *            关联编号
	 * @param walletType
	 *            钱包类型
	 * @param currentPage
	 *            页码
	 * @return 消费记录，失败时为null
	 */

	public ReturnResult getWalletRecords(long relationID, WalletType walletType, int currentPage) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("relationID", relationID);
		parameters.put("walletType", walletType);
		// Each call fetches the one page of records that currentPage selects.
		parameters.put("currentPage", currentPage);
		WSResponse wsResponse = this.callService("wsWalletGetWalletRecording", parameters);
		if (wsResponse.isFailed()) {
			this.errorMessage = wsResponse.getErrorMsg();
			return null;
		} else {
			return wsResponse.getValue(ReturnResult.class);
		}
	}

	/**
	 * 获取绑定的银行卡信息
	 * 
	 * @param userID
	 *            用户编号
	 * @return 绑定的银行卡信息列表，失败时为null
	 */
	public List<BindingCardInfo> getBindingCards(long userID) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("userID", userID);
		WSResponse wsResponse = this.callService("wsWalletGetAllBindingCardInfo", parameters);
		if (wsResponse.isFailed()) {
			this.errorMessage = wsResponse.getErrorMsg();
			return null;
		} else {
			// Decodes the response as a BindingCardInfo array and returns it as a list.
			return wsResponse.getListValue(BindingCardInfo[].class);
		}
	}

	/**
	 * 设置支付密码
	 * 
	 * @param userID
	 *            用户编号
	 * @param payPassword
	 *            支付密码
	 * @return 失败时为true，错误信息见errorMessage
	 */
	public boolean savePayPassword(long userID, String payPassword) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("userID", userID);
		parameters.put("payPassword", payPassword);
		WSResponse wsResponse = this.callService("wsWalletSavePayPassword", parameters);
		// Unlike the other methods, this overwrites errorMessage on every call, success included,
		// with whatever message the response carries.
		this.errorMessage = wsResponse.getErrorMsg();
		// True means the save failed, the reverse of a success flag.
		return wsResponse.isFailed();
		
	}
}
