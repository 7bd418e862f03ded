/*
 * Background task that fetches one page of all orders for IUEApplication.userId with the owner's
 * orderChoice and currentPage, then posts the ReturnResult or the error to the owner's handler 850
 * ms later.
 */
package com.cydarix.pocketdoc.visitscheduling.fragment;

import android.os.Message;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.ReturnResult;
import com.cydarix.pocketdoc.service.DoctorService;
import com.cydarix.pocketdoc.service.TaskExecutor;

class RefreshScheduleTask implements TaskExecutor.Task {

	final ServiceStateFragment	owner;

	RefreshScheduleTask(ServiceStateFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		DoctorService service = new DoctorService();
		ReturnResult result = service.getAllOrders(IUEApplication.userId, owner.orderChoice,
				owner.currentPage);
		Message msg = new Message();// 获得一个消息对象
		if (service.isFailed()) {
			msg.what = 100;
			// arg1=1 tells ScheduleHandler to step currentPage back by one after this failed page
			// load.
			msg.arg1 = 1;
			msg.obj = service.getErrorMsg();
		} else {
			msg.what = 1;// 设置消息what
			msg.obj = result;// 设置消息体
		}
		owner.handler.sendMessageDelayed(msg, 850L);// 发送消息
	}

}
