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
    DoctorService service1 = new DoctorService();
    ReturnResult res = service1.getHomePageClinicInfo(IUEApplication.userId);
    Message localMessage = new Message();
    // Failure posts what 100 with arg1 1 and the error text. Success posts what 2 with the clinic
    // info. Either message is delivered after 850 ms.
    if (service1.isFailed()) {
      localMessage.what = 100;
      localMessage.arg1 = 1;
      localMessage.obj = service1.getErrorMsg();
    } else {
      localMessage.what = 2;
      localMessage.obj = res;
    }
    owner.handler.sendMessageDelayed(localMessage, 850L);
  }
}
