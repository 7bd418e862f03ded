/*
 * Turns a visit action, chosen by service type, order state and an index, into at most one
 * background task per call, and separately offers a detail fetch for an order. Each private
 * schedule method wraps this object and the order id in a task and hands it to TaskExecutor. The
 * task then calls DoctorService and replies through the handler with its own message code, or with
 * 100 on failure. Both fields are shared by every task this object starts.
 */
package com.cydarix.pocketdoc.visitscheduling;

import android.content.Context;
import android.os.Handler;

import com.cydarix.pocketdoc.enums.ServiceType;
import com.cydarix.pocketdoc.model.OtherOrderState;
import com.cydarix.pocketdoc.service.DoctorService;
import com.cydarix.pocketdoc.service.TaskExecutor;

public class VisitStatusDispatcher {

	DoctorService visitService;
	/**
	 * Receives every task's reply: what codes 3 to 17 carry results and 100 carries an error
	 * string.
	 */
	Handler handler;

	/**
	 * The context is not kept. Every task reads both its result and isFailed from this one
	 * DoctorService instance.
	 */
	public VisitStatusDispatcher(Context context, Handler _handler) {
		this.visitService = new DoctorService();
		this.handler = _handler;
	}

	/**
	 * Each schedule method returns at once; the outcome arrives later as a handler message, never
	 * as a return value.
	 */
	private void scheduleCheckOrder(long orderId) {
		TaskExecutor.execute(new CheckOrderTask(this, orderId));
	}

	private void scheduleStartVisit(long orderId) {
		TaskExecutor.execute(new StartVisitTask(this, orderId));
	}

	private void scheduleRefuseOrder(long orderId) {
		TaskExecutor.execute(new RefuseOrderTask(this, orderId));
	}

	private void schedulePayOrder(long orderId) {
		TaskExecutor.execute(new PayOrderTask(this, orderId));
	}

	private void scheduleFinishCoordination(long orderId) {
		TaskExecutor.execute(new FinishCoordinationTask(this, orderId));
	}

	private void scheduleCancelCoordination(long orderId) {
		TaskExecutor.execute(new CancelCoordinationTask(this, orderId));
	}

	private void scheduleLeadCancel(long orderId) {
		TaskExecutor.execute(new LeadCancelTask(this, orderId));
	}

	private void scheduleLeadFinish(long orderId) {
		TaskExecutor.execute(new LeadFinishTask(this, orderId));
	}

	private void scheduleLeaCancel(long orderId) {
		TaskExecutor.execute(new LeaCancelTask(this, orderId));
	}
	
	private void scheduleCancelOrder(long orderId) {
		TaskExecutor.execute(new CancelOrderTask(this, orderId));
	}
	
	private void scheduleConfirmOrder(long orderId) {
		TaskExecutor.execute(new ConfirmOrderTask(this, orderId));
	}
	
	private void scheduleCompleteOrder(long orderId) {
		TaskExecutor.execute(new CompleteOrderTask(this, orderId));
	}
	
	private void scheduleEvaluateOrder(long orderId) {
		TaskExecutor.execute(new EvaluateOrderTask(this, orderId));
	}
	
	private void scheduleEditOrder(long orderId) {
		TaskExecutor.execute(new EditOrderTask(this, orderId));
	}

	/**
	 * Public entry for the detail fetch, answered with message 17 holding a ClinicOrderDetail, or
	 * with 100 and the error text.
	 */
	public void loadOrderDetail(long orderId) {
		TaskExecutor.execute(new FetchOrderDetailTask(this, orderId));
	}

	/**
	 * A type and state pair without a matching case starts no task and sends no message; for
	 * example, a Clinic order in RefusedOrder state does nothing. A null type or state throws
	 * NullPointerException from the enum switch.
	 */
	public void dispatchVisitAction(OtherOrderState state, ServiceType type,
			int index, long orderId) {
		switch (type) {
		// Clinic ignores index: DoctorCancel always starts StartVisitTask and DoctorComplete
		// always starts CheckOrderTask.
		case Clinic:
			switch (state) {
			case DoctorCancel:
				this.scheduleStartVisit(orderId);
				break;
			case DoctorComplete:
				this.scheduleCheckOrder(orderId);
				break;
			}
			break;
		case DoctorCare:
			switch (state) {
			case DoctorCancel:
				// Index 0 picks the first task and any other index, negative included, picks the
				// second; for example, DoctorCare, DoctorCancel with index 2 starts
				// LeadCancelTask.
				if (index == 0) {
					this.scheduleRefuseOrder(orderId);
				} else {
					this.scheduleLeadCancel(orderId);
				}
				break;
			case DoctorComplete:
				if (index == 0) {
					this.scheduleFinishCoordination(orderId);
				} else {
					this.scheduleLeaCancel(orderId);
				}
				break;
			case DoctorComfirm:
				// Here only index 1 acts; index 0 or any other value starts nothing.
				if(index == 1) { 
					this.scheduleCompleteOrder(orderId);
				}
				break;
			case RefusedOrder:
				if(index == 1) {
					this.scheduleEditOrder(orderId);
				}
				break;
			}
			break;
		// Nurse uses the same state and index layout as DoctorCare but starts a different task in
		// each slot; for example, DoctorComplete with index 0 starts CancelCoordinationTask.
		case Nurse:
			switch (state) {
			case DoctorCancel:
				if (index == 0) {
					this.schedulePayOrder(orderId);
				} else {
					this.scheduleLeadFinish(orderId);
				}
				break;
			case DoctorComplete:
				if (index == 0) {
					this.scheduleCancelCoordination(orderId);
				} else {
					this.scheduleCancelOrder(orderId);
				}
				break;
			case DoctorComfirm:
				if(index == 1) { 
					this.scheduleConfirmOrder(orderId);
				}
				break;
			case RefusedOrder: 
				// With no break, this case runs on into default, which only breaks, so the result
				// is the same.
				if(index == 1) { 
					this.scheduleEvaluateOrder(orderId);
				}
			default:
				break;
			}
			break;
		}
	}
}
