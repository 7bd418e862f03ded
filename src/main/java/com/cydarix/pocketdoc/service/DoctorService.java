/*
 * Doctor-side client for schedules, orders, service addresses, prices and the doctor profile, with
 * each method wrapping one remote operation through callService. Every method builds a map whose
 * keys are the names the server expects, makes one call and reads the WSResponse. Query methods
 * return the decoded object or list, or null on failure after copying the error text into
 * errorMessage. Action methods return wsResponse.isFailed(), so true means the call failed. Most
 * action methods also copy the error text, but the two delete-address methods and
 * deleteClinicScheduleDetail do not.
 */
package com.cydarix.pocketdoc.service;

import com.cydarix.pocketdoc.enums.OrderChoiceType;
import com.cydarix.pocketdoc.enums.UserType;
import com.cydarix.pocketdoc.model.ClinicOrderDetail;
import com.cydarix.pocketdoc.model.ClinicSchedule;
import com.cydarix.pocketdoc.model.ClinicScheduleDetailSimplifyInfo;
import com.cydarix.pocketdoc.model.Department;
import com.cydarix.pocketdoc.model.DoctorIntroduction;
import com.cydarix.pocketdoc.model.ReturnResult;
import com.cydarix.pocketdoc.model.ServiceAddress;
import com.cydarix.pocketdoc.model.ServicePrice;
import com.cydarix.pocketdoc.ws.WSResponse;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoctorService extends BaseService {

	public DoctorService() {
		// The constructor selects the endpoint name, which callService appends to the base URL
		// before adding ?wsdl.
		serviceName = "DoctorService";
	}

	/**
	 * Returns the profile for one user, or null when the call fails, with the reason left in
	 * errorMessage.
	 */
	public DoctorIntroduction getDoctorIntroduction(long userID) {
		DoctorIntroduction doctorIntroduction = null;
		WSResponse wsResponse = null;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("userID", userID);
		wsResponse = callService("wsGetDoctorIntroduction", parameters);
		if (wsResponse.isFailed()) {
			this.errorMessage = wsResponse.getErrorMsg();
		}
		else {
			doctorIntroduction = wsResponse.getValue(DoctorIntroduction.class);
		}
		return doctorIntroduction;
	}

	/**
	 * indexPage is sent under the key currentPage, the key the other paged order listings also
	 * use. On success the ReturnResult is read from the reply; on failure null is returned.
	 */
	public ReturnResult getUnserviceOrders(long doctorID,
			OrderChoiceType orderChoiceType, int indexPage) {
		WSResponse wsResponse = null;
		ReturnResult returnResult = null;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("doctorID", doctorID);
		parameters.put("orderChoiceType", orderChoiceType);
		parameters.put("currentPage", indexPage);
		wsResponse = callService("wsGetClinicUnserviceOrder", parameters);

		if (wsResponse.isFailed()) {
			this.errorMessage = wsResponse.getErrorMsg();
		}
		else {
			returnResult = wsResponse.getValue(ReturnResult.class);
		}
		return returnResult;
	}

	/**
	 * Sends an empty map, so the request carries only the operation name and client info.
	 */
	public List<Department> getDepartments() {
		List<Department> departments = null;
		WSResponse wsResponse = null;
		Map<String, Object> parameters = new HashMap<String, Object>();
		wsResponse = callService("wsGetDepartment", parameters);
		if (wsResponse.isFailed()) {
			this.errorMessage = wsResponse.getErrorMsg();
		}
		else {
			departments = wsResponse.getListValue(Department[].class);
		}
		return departments;
	}

	/**
	 * Returns the simplified schedule entries for one doctor on one date, or null on failure.
	 */
	public List<ClinicScheduleDetailSimplifyInfo> getScheduleDetails(long doctorID,
			Date clinicDate) {
		List<ClinicScheduleDetailSimplifyInfo> shortCScheduleDetails = null;
		WSResponse wsResponse = null;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("doctorID", doctorID);
		parameters.put("clinicDate", clinicDate);
		wsResponse = callService("wsGetNewClinicScheduleDetail", parameters);
		if (wsResponse.isFailed()) {
			this.errorMessage = wsResponse.getErrorMsg();
		}
		else {
			shortCScheduleDetails = wsResponse
					.getListValue(ClinicScheduleDetailSimplifyInfo[].class);
		}
		return shortCScheduleDetails;
	}

	/**
	 * Returns true when the call failed, not when it succeeded. errorMessage is overwritten on
	 * every call, whether it succeeds or fails.
	 */
	public boolean callUser(long doctorID, long userID, UserType userType) {
		boolean result = false;
		WSResponse wsResponse = null;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("doctorID", doctorID);
		parameters.put("userID", userID);
		parameters.put("userType", userType);
		wsResponse = callService("wsDoctorCallUser", parameters);
		result = wsResponse.isFailed();
		this.errorMessage = wsResponse.getErrorMsg();
		return result;
	}

	/**
	 * orderID is a boxed Long, so a null argument goes into the map as null instead of throwing
	 * here.
	 */
	public boolean callOrderUser(long doctorID, Long orderID) {
		boolean result = false;
		WSResponse wsResponse = null;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("doctorID", doctorID);
		parameters.put("orderID", orderID);
		wsResponse = callService("wsDoctorCallOrderUser", parameters);
		result = wsResponse.isFailed();
		this.errorMessage = wsResponse.getErrorMsg();
		return result;
	}

	/**
	 * Sends the whole schedule object under a single key. As with the other actions, true means
	 * failure.
	 */
	public boolean addClinicSchedule(ClinicSchedule clinicSchedule) {
		boolean result = false;
		WSResponse wsResponse = null;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("clinicSchedule", clinicSchedule);
		wsResponse = callService("wsAddClinicSchedule", parameters);
		result = wsResponse.isFailed();
		this.errorMessage = wsResponse.getErrorMsg();
		return result;
	}

	/**
	 * Sends the edited profile under the key doctorIntroduction. errorMessage is copied before the
	 * failure flag is returned.
	 */
	public boolean updateDoctorIntroduction(DoctorIntroduction doctorInfo) {
		WSResponse wsResponse = null;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("doctorIntroduction", doctorInfo);
		wsResponse = callService("wsUpdateDoctorIntroduction", parameters);
		this.errorMessage = wsResponse.getErrorMsg();
		return wsResponse.isFailed();
	}

	public boolean addServiceAddress(ServiceAddress serviceAddress) {
		boolean result = false;
		WSResponse wsResponse = null;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("serviceAddress", serviceAddress);
		wsResponse = callService("wsAddServiceAddress", parameters);
		this.errorMessage = wsResponse.getErrorMsg();
		result = wsResponse.isFailed();
		return result;
	}

	/**
	 * The whole list goes under the singular key servicePrice, which replaces all prices in one
	 * call.
	 */
	public boolean updateAllServicePrice(List<ServicePrice> servicePrices) {
		boolean result = false;
		WSResponse wsResponse = null;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("servicePrice", servicePrices);
		wsResponse = callService("wsUpdateAllServicePrice", parameters);
		this.errorMessage = wsResponse.getErrorMsg();
		result = wsResponse.isFailed();
		return result;
	}

	/**
	 * The ID list goes under the singular key clinicScheduleDetailID. errorMessage is not updated,
	 * so getErrorMsg may still return text from an earlier call.
	 */
	public boolean deleteClinicScheduleDetail(List<Long> clinicDetailIDs,
			long doctorID, Date clinicDate) {
		WSResponse wsResponse = null;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("clinicScheduleDetailID", clinicDetailIDs);
		parameters.put("doctorID", doctorID);
		parameters.put("clinicDate", clinicDate);
		wsResponse = callService("wsDeleteClinicScheduleDetail", parameters);
		return wsResponse.isFailed();
	}

	/**
	 * Has the same parameters and result handling as getUnserviceOrders, but calls the
	 * unconfirmed-orders operation.
	 */
	public ReturnResult getUnconfirmOrders(long doctorID,
			OrderChoiceType orderChoiceType, int currentPage) {
		WSResponse wsResponse = null;
		ReturnResult returnResult = null;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("doctorID", doctorID);
		parameters.put("orderChoiceType", orderChoiceType);
		parameters.put("currentPage", currentPage);
		wsResponse = callService("wsGetClinicUnconfirmOrder", parameters);
		if (wsResponse.isFailed()) {
			this.errorMessage = wsResponse.getErrorMsg();
		}
		else {
			returnResult = wsResponse.getValue(ReturnResult.class);
		}
		return returnResult;
	}

	/**
	 * Plain addresses and care addresses use separate operations, but both decode to a list of
	 * ServiceAddress.
	 */
	public List<ServiceAddress> getServiceAddresses(long userID) {
		WSResponse wsResponse = null;
		List<ServiceAddress> serviceAddresses = null;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("userID", userID);
		wsResponse = callService("wsGetAllServiceAddress", parameters);
		if (wsResponse.isFailed()) {
			this.errorMessage = wsResponse.getErrorMsg();
		}
		else {
			serviceAddresses = wsResponse
					.getListValue(ServiceAddress[].class);
		}
		return serviceAddresses;
	}

	public List<ServiceAddress> getCareServiceAddresses(long userID) {
		WSResponse wsResponse = null;
		List<ServiceAddress> serviceAddresses = null;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("userID", userID);
		wsResponse = callService("wsGetAllCareServiceAddress", parameters);
		if (wsResponse.isFailed()) {
			this.errorMessage = wsResponse.getErrorMsg();
		}
		else {
			serviceAddresses = wsResponse
					.getListValue(ServiceAddress[].class);
		}
		return serviceAddresses;
	}

	public boolean addCareServiceAddress(ServiceAddress serviceAddress) {
		WSResponse wsResponse = null;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("serviceAddress", serviceAddress);
		wsResponse = callService("wsAddCareServiceAddress", parameters);
		this.errorMessage = wsResponse.getErrorMsg();
		return wsResponse.isFailed();
	}

	/**
	 * This is the third paged order listing and follows the same pattern. It returns null on
	 * failure.
	 */
	public ReturnResult getAllOrders(long doctorID,
			OrderChoiceType orderChoiceType, int currentPage) {
		WSResponse wsResponse = null;
		ReturnResult returnResult = null;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("doctorID", doctorID);
		parameters.put("orderChoiceType", orderChoiceType);
		parameters.put("currentPage", currentPage);
		wsResponse = callService("wsGetClinicAllOrder", parameters);

		if (wsResponse.isFailed()) {
			this.errorMessage = wsResponse.getErrorMsg();
		}
		else {
			returnResult = wsResponse.getValue(ReturnResult.class);
		}
		return returnResult;
	}

	public boolean updateServiceAddress(ServiceAddress serviceAddress) {
		WSResponse wsResponse = null;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("serviceAddress", serviceAddress);
		wsResponse = callService("wsUpdateServiceAddress", parameters);

		this.errorMessage = wsResponse.getErrorMsg();

		return wsResponse.isFailed();
	}

	/**
	 * Sends only the address ID. errorMessage is left as it was, and the result is true on
	 * failure.
	 */
	public boolean deleteServiceAddress(long serviceAddressID) {
		WSResponse wsResponse = null;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("serviceAddressID", serviceAddressID);
		wsResponse = callService("wsDeleteServiceAddress", parameters);
		return wsResponse.isFailed();
	}

	public boolean updateCareServiceAddress(ServiceAddress serviceAddress) {
		WSResponse wsResponse = null;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("serviceAddress", serviceAddress);
		wsResponse = callService("wsUpdateCareServiceAddress", parameters);
		this.errorMessage = wsResponse.getErrorMsg();

		return wsResponse.isFailed();
	}

	/**
	 * Mirrors deleteServiceAddress for care addresses and also leaves errorMessage unchanged.
	 */
	public boolean deleteCareServiceAddress(long serviceAddressID) {
		WSResponse wsResponse = null;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("serviceAddressID", serviceAddressID);
		wsResponse = callService("wsDeleteCareServiceAddress", parameters);
		return wsResponse.isFailed();
	}

	public List<ServicePrice> getServicePrices(long userID) {
		WSResponse wsResponse = null;
		List<ServicePrice> servicePrices = null;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("userID", userID);
		wsResponse = callService("wsGetAllServicePrice", parameters);
		if (wsResponse.isFailed()) {
			this.errorMessage = wsResponse.getErrorMsg();
		}
		else {
			servicePrices = wsResponse
					.getListValue(ServicePrice[].class);
		}
		return servicePrices;
	}

	/**
	 * Cancels or completes a whole scheduled order by its order ID. Both this method and
	 * completeScheduleOrder return true on failure.
	 */
	public boolean cancelScheduleOrder(long orderID) {
		WSResponse wsResponse = null;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("orderID", orderID);
		wsResponse = callService("wsNewDoctorScheduleCancelOrder", parameters);
		this.errorMessage = wsResponse.getErrorMsg();
		return wsResponse.isFailed();
	}

	public boolean completeScheduleOrder(long orderID) {
		WSResponse wsResponse = null;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("orderID", orderID);
		wsResponse = callService("wsNewSchedulingDoctorComplete", parameters);
		this.errorMessage = wsResponse.getErrorMsg();
		return wsResponse.isFailed();
	}

	/**
	 * The single-detail care operations take an order detail ID. They return a ReturnResult on
	 * success and null on failure, unlike the whole-order variants further down, which return a
	 * boolean.
	 */
	public ReturnResult cancelDoctorCareOrder(long orderDetailID) {
		WSResponse wsResponse = null;
		Map<String, Object> parameters = new HashMap<String, Object>();
		ReturnResult returnResult = null;
		parameters.put("orderDetailID", orderDetailID);
		wsResponse = callService("wsSingleDoctorDoctorCareCancelOrder",
				parameters);
		if (wsResponse.isFailed()) {
			this.errorMessage = wsResponse.getErrorMsg();
		}
		else {
			returnResult = wsResponse.getValue(ReturnResult.class);
		}

		return returnResult;
	}

	public ReturnResult cancelMedicalCareOrder(long orderDetailID) {
		WSResponse wsResponse = null;
		Map<String, Object> parameters = new HashMap<String, Object>();
		ReturnResult returnResult = null;
		parameters.put("orderDetailID", orderDetailID);
		wsResponse = callService("wsSingleMedicalCareDoctorCareCancelOrder",
				parameters);
		if (wsResponse.isFailed()) {
			this.errorMessage = wsResponse.getErrorMsg();
		}
		else {
			returnResult = wsResponse.getValue(ReturnResult.class);
		}
		return returnResult;
	}

	public ReturnResult completeDoctorCareOrder(long orderDetailID) {
		WSResponse wsResponse = null;
		Map<String, Object> parameters = new HashMap<String, Object>();
		ReturnResult returnResult = null;
		parameters.put("orderDetailID", orderDetailID);
		wsResponse = callService("wsSingleDoctorDoctorCareDoctorComplete",
				parameters);
		if (wsResponse.isFailed()) {
			this.errorMessage = wsResponse.getErrorMsg();
		}
		else {
			returnResult = wsResponse.getValue(ReturnResult.class);
		}

		return returnResult;
	}

	/**
	 * Calls the same remote operation with the same key as completeDoctorCareOrder. Because the
	 * error text is copied before the check, errorMessage is refreshed on success as well.
	 */
	public ReturnResult completeDoctorCareOrderDetail(long orderDetailID) {
		WSResponse wsResponse = null;
		Map<String, Object> parameters = new HashMap<String, Object>();
		ReturnResult returnResult = null;
		parameters.put("orderDetailID", orderDetailID);
		wsResponse = callService("wsSingleDoctorDoctorCareDoctorComplete",
				parameters);
		this.errorMessage = wsResponse.getErrorMsg();
		if (wsResponse.isFailed()) {
			this.errorMessage = wsResponse.getErrorMsg();
		}
		else {
			returnResult = wsResponse.getValue(ReturnResult.class);
		}

		return returnResult;
	}

	/**
	 * The whole-order care operations take the order ID rather than a detail ID. Each copies the
	 * error text and returns true on failure.
	 */
	public boolean cancelAllDoctorCareOrder(long orderID) {
		WSResponse wsResponse = null;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("orderID", orderID);
		wsResponse = callService("wsAllDoctorDoctorCareCancelOrder",
				parameters);

		this.errorMessage = wsResponse.getErrorMsg();

		return wsResponse.isFailed();
	}

	public boolean cancelAllMedicalCareOrder(long orderID) {
		WSResponse wsResponse = null;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("orderID", orderID);
		wsResponse = callService("wsAllMedicalCareDoctorCareCancelOrder",
				parameters);
		this.errorMessage = wsResponse.getErrorMsg();

		return wsResponse.isFailed();
	}

	public boolean completeAllDoctorCareOrder(long orderID) {
		WSResponse wsResponse = null;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("orderID", orderID);
		wsResponse = callService("wsAllDoctorDoctorCareDoctorComplete",
				parameters);
		this.errorMessage = wsResponse.getErrorMsg();

		return wsResponse.isFailed();
	}

	public boolean completeAllMedicalCareOrder(long orderID) {
		WSResponse wsResponse = null;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("orderID", orderID);
		wsResponse = callService(
				"wsAllDoctorMedicalCareDoctorCareDoctorComplete", parameters);
		this.errorMessage = wsResponse.getErrorMsg();

		return wsResponse.isFailed();
	}

	/**
	 * Confirm and refuse come in pairs for medical-care and doctor-care orders, and all four use
	 * the same order-ID-only shape.
	 */
	public boolean confirmAllMedicalCareOrder(long orderID) {
		WSResponse wsResponse = null;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("orderID", orderID);
		wsResponse = callService(
				"wsAllDoctorMedicalCareDoctorCareDoctorConfirm", parameters);
		this.errorMessage = wsResponse.getErrorMsg();

		return wsResponse.isFailed();
	}

	public boolean refuseAllMedicalCareOrder(long orderID) {
		WSResponse wsResponse = null;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("orderID", orderID);
		wsResponse = callService(
				"wsAllDoctorMedicalCareDoctorCareDoctorsRefused", parameters);
		this.errorMessage = wsResponse.getErrorMsg();

		return wsResponse.isFailed();
	}

	public boolean refuseAllDoctorCareOrder(long orderID) {
		WSResponse wsResponse = null;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("orderID", orderID);
		wsResponse = callService(
				"wsAllDoctorDoctorCareDoctorsRefused", parameters);
		this.errorMessage = wsResponse.getErrorMsg();

		return wsResponse.isFailed();
	}

	public boolean confirmAllDoctorCareOrder(long orderID) {
		WSResponse wsResponse = null;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("orderID", orderID);
		wsResponse = callService(
				"wsAllDoctorDoctorCareDoctorConfirm", parameters);
		this.errorMessage = wsResponse.getErrorMsg();

		return wsResponse.isFailed();
	}

	/**
	 * Looks up order information for one schedule slot by its clinicScheduleDetailID and returns
	 * null on failure.
	 */
	public ReturnResult getClinicOrderInfo(long clinicScheduleDetailID) {
		WSResponse wsResponse = null;
		Map<String, Object> parameters = new HashMap<String, Object>();
		ReturnResult returnResult = null;
		parameters.put("clinicScheduleDetailID", clinicScheduleDetailID);
		wsResponse = callService("wsGetClinicOrderInfo", parameters);
		if (wsResponse.isFailed()) {
			this.errorMessage = wsResponse.getErrorMsg();
		}
		else {
			returnResult = wsResponse.getValue(ReturnResult.class);
		}

		return returnResult;
	}

	/**
	 * The argument is sent under the key orderDetailID, not under its own parameter name.
	 */
	public ClinicOrderDetail getClinicOrderDetail(long clinicOrderDetailID) {
		WSResponse wsResponse = null;
		Map<String, Object> parameters = new HashMap<String, Object>();
		ClinicOrderDetail clinicOrderDetail = null;
		parameters.put("orderDetailID", clinicOrderDetailID);
		wsResponse = callService("wsGetClinicOrderDetail", parameters);
		if (wsResponse.isFailed()) {
			this.errorMessage = wsResponse.getErrorMsg();
		}
		else {
			clinicOrderDetail = wsResponse.getValue(ClinicOrderDetail.class);
		}
		return clinicOrderDetail;
	}

	/**
	 * userId is sent under the key doctorID, so the server receives it as the doctor's ID.
	 */
	public ReturnResult getHomePageClinicInfo(long userId) {
		WSResponse wsResponse = null;
		Map<String, Object> parameters = new HashMap<String, Object>();
		ReturnResult returnResult = null;
		parameters.put("doctorID", userId);
		wsResponse = callService("wsGetHomePageClinicInfo", parameters);
		if (wsResponse.isFailed()) {
			this.errorMessage = wsResponse.getErrorMsg();
		}
		else {
			returnResult = wsResponse.getValue(ReturnResult.class);
		}
		return returnResult;
	}

}
