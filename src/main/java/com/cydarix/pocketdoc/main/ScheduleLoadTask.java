/*
 * Fetches the signed-in user's home-page clinic schedule on a TaskExecutor worker and hands the
 * outcome to VisitFragment's handler as a Message. On success the message's what is 2 and it
 * carries the result; on failure what is 100, arg1 is 1 and it carries the error text.
 */
package com.cydarix.pocketdoc.main;

import android.os.Message;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.ReturnResult;
import com.cydarix.pocketdoc.service.DoctorService;
import com.cydarix.pocketdoc.service.TaskExecutor;

/**
 * 加载数据
 */
class ScheduleLoadTask implements TaskExecutor.Task {
  // 获取门诊排班信息

  final VisitFragment owner;

  ScheduleLoadTask(VisitFragment owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    DoctorService service = new DoctorService();
    ReturnResult result = service.getHomePageClinicInfo(IUEApplication.userId);
    Message msg = new Message();
    if (service.isFailed()) {
      msg.what = 100;
      msg.arg1 = 1;
      msg.obj = service.getErrorMsg();
    } else {
      msg.what = 2;
      msg.obj = result;
    }
    // Both outcomes are posted 850 ms late rather than at once.
    owner.handler.sendMessageDelayed(msg, 850L);
  }
}
