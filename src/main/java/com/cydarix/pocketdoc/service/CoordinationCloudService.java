/*
 * Client calls for the coordination cloud: listing and searching clouds and their orders page by
 * page, reading order details, state history, pictures and question records, and sending
 * descriptions, questions, acceptance, cancellation and join requests. Each method builds a
 * parameter map with the key names the remote operation expects, calls the inherited callService,
 * and maps the WSResponse to a model object, list or flag. Read methods return null on failure
 * after saving the error text. Write methods copy the error text unconditionally and return true
 * when the request failed, so true means the operation did not succeed. isLeaAbleToCommit is the
 * exception: it returns false on failure.
 */
package com.cydarix.pocketdoc.service;

import com.cydarix.pocketdoc.enums.WordsDescriptionType;
import com.cydarix.pocketdoc.model.CloudIntroductionInfo;
import com.cydarix.pocketdoc.model.CloudIntroductionSimplifyInfo;
import com.cydarix.pocketdoc.model.CloudOrderDetailInfo;
import com.cydarix.pocketdoc.model.CloudSubmitInfo;
import com.cydarix.pocketdoc.model.LeaSubmitOrder;
import com.cydarix.pocketdoc.model.OrderStateRecord;
import com.cydarix.pocketdoc.model.QuestionRecord;
import com.cydarix.pocketdoc.model.ReturnResult;
import com.cydarix.pocketdoc.ws.WSResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoordinationCloudService extends BaseService {

	/**
	 * Sets the inherited service name used for this group of operations.
	 */
	public CoordinationCloudService() {
		this.serviceName = "CoordinationCloudService";
	}

	/**
	 * @Description: 获得所有云级订单信息
	 * @param userId
	 *            用户id
	 * @param currentPage
	 * 			   当前页数
	 * @return: ReturnResult
	 */
	public ReturnResult getAllCloudOrderInfo(long userId, int currentPage) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The user id is sent under the doctorID key.
		params.put("doctorID", userId);
		// The page number is passed through unchanged; paged results come back wrapped in a
		// ReturnResult.
		params.put("currentPage", currentPage);
		WSResponse res = callService("wsGetAllCloudOrderInfo", params);
		if (res.isFailed()) {
			errorMessage = res.getErrorMsg();
			return null;
		} else {
			return res.getValue(ReturnResult.class);
		}
	}

	/**
	 * @Description: 搜索云级入口查询
	 * @param name
	 *            搜索内容
	 * @param currentPage
	 * 			  当前页数          
	 * @return: ReturnResult
	 */
	public ReturnResult searchCloudIntroduction(String name, int currentPage) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The search text travels under the key "content", not "name".
		params.put("content", name);
		params.put("currentPage", currentPage);
		WSResponse res = callService("wsSearchCloudIntroduction", params);
		if (res.isFailed()) {
			errorMessage = res.getErrorMsg();
			return null;
		} else {
			return res.getValue(ReturnResult.class);
		}
	}

	/**
	 * @Description: 获取用户的云信息列表
	 * @param id
	 *            用户id
	 * @return: List<CloudIntroductionSimplifyInfo>
	 */
	public List<CloudIntroductionSimplifyInfo> getCloudIntroductionList(long id) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("doctorID", id);
		WSResponse res = callService("wsGetCloudIntroductionList", params);
		if (res.isFailed()) {
			errorMessage = res.getErrorMsg();
			return null;
		} else {
			// The list is read through an array type, for example CloudIntroductionSimplifyInfo[],
			// because generic element types cannot be passed as a class.
			return res.getListValue(CloudIntroductionSimplifyInfo[].class);
		}
	}

	/**
	 * @Description: 获取订单的文字描述提交情况
	 * @param questionId
	 *            问题记录id
	 * @param wordsType
	 * 				  描述类型
	 * @return: List<CloudSubmitInfo>
	 */
	public List<CloudSubmitInfo> getCloudOrderWordsDescription(long questionId,
			WordsDescriptionType wordsType) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("questionRecordID", questionId);
		// The enum constant itself is put into the map; how it is encoded is left to callService.
		params.put("wordsDescriptionType", wordsType);
		WSResponse res = callService("wsGetCloudOrderWordsDescription", params);
		if (res.isFailed()) {
			errorMessage = res.getErrorMsg();
			return null;
		} else {
			return res.getListValue(CloudSubmitInfo[].class);
		}
	}

	/**
	 * @Description: 发起人接受订单
	 * @param orderId
	 *            订单id
	 * @param userId
	 * 				  当前用户id
	 * @return: boolean 请求是否失败
	 */
	public boolean acceptCloudOrderLead(long orderId, long userId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("orderID", orderId);
		params.put("doctorID", userId);
		WSResponse res = callService("wsCloudOrderLeadAccept", params);
		// The error text is copied even when the request succeeds, so it may be empty or
		// stale-free only as far as the response makes it.
		errorMessage = res.getErrorMsg();

		// Returns the failure flag, not a success flag: a failed request yields true and a
		// successful one false.
		return res.isFailed();
	}

	/**
	 * @Description: 提交订单的文字描述
	 * @param orderId
	 *            订单id
	 * @param conclusion
	 * 				  反馈信息
	 * @param imagInfo
	 * 				  图片列表
	 * @param wordsType
	 * 				  描述类型
	 * @return:  boolean 请求是否失败
	 */
	public boolean setCloudOrderWordsDescription(long orderId,
			String conclusion, List<Long> imagInfo, WordsDescriptionType wordsType) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("orderID", orderId);
		params.put("conclusion", conclusion);
		// The list of image ids is sent under the key pictureID.
		params.put("pictureID", imagInfo);
		params.put("wordsDescriptionType", wordsType);
		WSResponse res = callService("wsCloudOrderSetWordsDescription", params);
		errorMessage = res.getErrorMsg();

		// As with the other write calls, true here means the description was not saved.
		return res.isFailed();
	}

	/**
	 * @Description: 发起人提交问题
	 * @param submit
	 *            问题实体
	 * @param orderid
	 * 			  订单id
	 * @return: boolean 请求是否失败
	 */
	public boolean submitLeaQuestion(QuestionRecord submit, long orderid) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The whole QuestionRecord object is sent, together with the order it belongs to.
		params.put("questionRecord", submit);
		params.put("orderID", orderid);
		WSResponse res = callService("wsLeaSubmitQuestion", params);
		errorMessage = res.getErrorMsg();

		return res.isFailed();
	}

	/**
	 * @Description: 申请加入云
	 * @param cloudId
	 *            云id
	 * @param userId
	 * 				 当前用户id
	 * @return: boolean 请求是否失败
	 */
	public boolean applyJoinCloud(Long cloudId, Long userId) {
		// The ids are boxed Longs and are put as they are, so a null id reaches the request as a
		// null value.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("doctorID", userId);
		params.put("cloudIntroductionID", cloudId);
		WSResponse res = callService("wsApplyJoinCloud", params);
		errorMessage = res.getErrorMsg();
		// True means the join request failed.
		return res.isFailed();
	}

	/**
	 * @Description: 获取云信息
	 * @param cloudId
	 *            云id
	 * @return: CloudIntroductionInfo
	 */
	public CloudIntroductionInfo getCloudIntroduction(long cloudId) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The cloud id is sent under cloudIntroductionID, the same key applyJoinCloud uses.
		params.put("cloudIntroductionID", cloudId);
		WSResponse res = callService("wsGetCloudIntroduction", params);
		if (res.isFailed()) {
			errorMessage = res.getErrorMsg();
			return null;
		} else {
			return res.getValue(CloudIntroductionInfo.class);
		}
	}

	/**
	 * @Description: 获取我的协调云中的订单列表
	 * @param userId
	 *            用户
	 * @param currentPage
	 * 			  当前页数
	 * @return: ReturnResult
	 */
	public ReturnResult getCoordinationCloudOrderInfo(long userId, int currentPage) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("doctorID", userId);
		// Paged like getAllCloudOrderInfo, but through a different operation and for the user's
		// own coordination cloud.
		params.put("currentPage", currentPage);
		WSResponse res = callService("wsGetCoordinationCloudOrderInfo", params);
		if (res.isFailed()) {
			errorMessage = res.getErrorMsg();
			return null;
		} else {
			return res.getValue(ReturnResult.class);
		}
	}

	/**
	 * @Description: 获取患者提交的图片
	 * @param questionId
	 *            问题记录
	 * @param type
	 * 			  描述类型
	 * @return: List<Long>
	 */
	public List<Long> getPatientSubmitPictures(long questionId,
			WordsDescriptionType type) {
		Map<String, Object> params = new HashMap<String, Object>();
		// Takes the same key pair as getCloudOrderWordsDescription, but returns only picture ids.
		params.put("questionRecordID", questionId);
		params.put("wordsDescriptionType", type);
		WSResponse res = callService("wsGetPatientSubmitPicture", params);
		if (res.isFailed()) {
			errorMessage = res.getErrorMsg();
			return null;
		} else {
			// The pictures come back as a list of Long ids, not as image data.
			return res.getListValue(Long[].class);
		}
	}
	
	/**
	 * @descrption: 获取订单详细信息
	 * @param orderId
	 * 			  订单id
	 * @return: CloudOrderDetailInfo
	 */
	public CloudOrderDetailInfo getCoordinationCloudOrderDetail(long orderId) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The order id is sent under the key orderID.
		params.put("orderID", orderId);
		WSResponse res = callService("wsGetCoordinationCloudOrderDetail", params);
		if (res.isFailed()) {
			errorMessage = res.getErrorMsg();
			return null;
		} else {
			return res.getValue(CloudOrderDetailInfo.class);
		}
	}

	/**
	 * @Description: 医生取消订单
	 * @param orderId
	 *            订单id
	 * @return: boolean 请求是否失败
	 */
	public boolean cancelCloudOrderByDoctor(long orderId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("orderID", orderId);
		WSResponse res = callService("wsCloudOrderDoctorCancel", params);
		errorMessage = res.getErrorMsg();
		// True means the cancellation failed.
		return res.isFailed();
	}

	/**
	 * @Description:  发起人取消订单
	 * @param orderId
	 *            订单id
	 * @return: boolean 请求是否失败
	 */
	public boolean cancelCloudOrderByLead(long orderId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("orderID", orderId);
		// Differs from cancelCloudOrderByDoctor only in the operation name.
		WSResponse res = callService("wsCloudOrderLeadCancel", params);
		errorMessage = res.getErrorMsg();
		return res.isFailed();
	}
	
	/**
	 * @Description: 获取发起人的提交问题
	 * @param userId
	 *            用户id
	 * @return: List<LeaSubmitOrder>
	 */
	public List<LeaSubmitOrder> getLeaSubmitOrders(long userId) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The user id is sent under the key leadID, not doctorID.
		params.put("leadID", userId);
		WSResponse res = callService("wsGetLeaSubmitOrder", params);
		if (res.isFailed()) {
			errorMessage = res.getErrorMsg();
			return null;
		} else {
			return res.getListValue(LeaSubmitOrder[].class);
		}
	}
	
	/**
	 * @Description: 获取问题记录实体
	 * @param questionRecordId
	 *            问题记录id 
	 * @return: QuestionRecord
	 */
	public QuestionRecord getQuestionRecord(long questionRecordId){
		Map<String, Object> params = new HashMap<String, Object>();
		// The record id is sent under the key questionRecordID.
		params.put("questionRecordID", questionRecordId);
		WSResponse res = callService("wsGetQuestionRecord", params);
		if (res.isFailed()) {
			errorMessage = res.getErrorMsg();
			return null;
		} else {
			return res.getValue(QuestionRecord.class);
		}
	}
	
	/**
	 * @Description: 获得云问诊订单状态列表
	 * @param orderId
	 *            订单详情id 
	 * @return:  List<OrderStateRecord>
	 */
	public List<OrderStateRecord> getCloudOrderStateList(long orderId) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The argument is sent under orderDetailID, so it must be the order detail id.
		params.put("orderDetailID", orderId);
		WSResponse res = callService("wsGetCloudOrderStateList", params);
		if (res.isFailed()) {
			errorMessage = res.getErrorMsg();
			return null;
		} else {
			return res.getListValue(OrderStateRecord[].class);
		}
	}
	
	/**
	 * @Description: 发起人是否可以提交
	 * @param orderId
	 *            订单id
	 * @return:  boolean
	 */
	public boolean isLeaAbleToCommit(long orderId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("orderID", orderId);
		WSResponse res = callService("wsLeaAbleToCommit", params);
		if (res.isFailed()) {
			errorMessage = res.getErrorMsg();
			// On failure this returns false, which callers cannot tell apart from a real "not
			// allowed" without checking errorMessage.
			return false;
		} else {
			// On success the response value is read as a Boolean and unboxed to the result.
			return res.getValue(Boolean.class);
		}
	}
}
