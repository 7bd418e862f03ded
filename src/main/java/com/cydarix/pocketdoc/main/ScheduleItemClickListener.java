/*
 * Routes taps on the schedule list. The last row opens the order-info screen, and every other row
 * opens the detail for its schedule's order.
 */
package com.cydarix.pocketdoc.main;

import android.view.View;
import android.widget.AdapterView;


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
  public void onItemClick(AdapterView<?> parent, View view, int position,
      long id) {
    // The last position is treated as the extra trailing row. For example, with 5 schedules,
    // position 4 opens the order info and positions 0 to 3 open details.
    if (owner.schedules.size() - 1 == position) {
      owner.openOrderInfo();

    } else {
      owner.openOrderDetail(owner.schedules.get(position).getOrderDetailID());
    }
  }
}
