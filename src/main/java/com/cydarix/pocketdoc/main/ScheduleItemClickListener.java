package com.cydarix.pocketdoc.main;

import android.view.View;
import android.widget.AdapterView;

import com.cydarix.pocketdoc.model.ClinicScheduleSimplifyInfo;

/**
 * 出诊单项点击事件
 */
class ScheduleItemClickListener implements AdapterView.OnItemClickListener {

  final VisitFragment owner;

  ScheduleItemClickListener(VisitFragment owner) {
    this.owner = owner;
  }

  /*
   * (non-Javadoc)
   * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView,
   * android.view.View, int, long)
   */
  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt,
      long paramLong) {
    // The last position is not a schedule entry. It opens order info, while every other row opens
    // the detail of its own order.
    if (owner.schedules.size() - 1 == paramInt) {
      owner.openOrderInfo();

    } else {
      ClinicScheduleSimplifyInfo localClinicScheduleSimplifyInfo =
          (ClinicScheduleSimplifyInfo) owner.schedules.get(paramInt);
      owner.openOrderDetail(localClinicScheduleSimplifyInfo.getOrderDetailID());
    }
  }
}
