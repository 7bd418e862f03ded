/*
 * Shows one appointment as a three-row group above a row of buttons for changing its state. There
 * are two ways in. A nonzero "clinicschedule_detailid" extra starts an AppointAddressTask, and the
 * result arrives through dispatchOrderInfo into showOrderDetail. Otherwise a serialized "passdata"
 * extra is read and shown at once through showCareDetail. Both ways store orderId, which each
 * button click passes to the VisitStatusDispatcher. Whether detailInfo was set later decides which
 * list refresh refreshListAndFinish broadcasts.
 */
package com.cydarix.pocketdoc.setting.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.activity.BaseActivity;
import com.cydarix.pocketdoc.common.widget.group.ContainerView;
import com.cydarix.pocketdoc.common.widget.group.RowClickListener;
import com.cydarix.pocketdoc.common.widget.group.RowGroup;
import com.cydarix.pocketdoc.common.widget.group.RowItem;
import com.cydarix.pocketdoc.common.widget.group.TextRowItem;
import com.cydarix.pocketdoc.enums.OrderState;
import com.cydarix.pocketdoc.enums.ServiceType;
import com.cydarix.pocketdoc.global.OrderStateGroups;
import com.cydarix.pocketdoc.model.Order;
import com.cydarix.pocketdoc.model.OrderDetail;
import com.cydarix.pocketdoc.model.OrderDetailSimplifyInfo;
import com.cydarix.pocketdoc.model.OtherOrderState;
import com.cydarix.pocketdoc.model.UserIntroduction;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.DateUtils;
import com.cydarix.pocketdoc.utilities.DisplayUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;
import com.cydarix.pocketdoc.visitscheduling.VisitStatusDispatcher;

import java.util.ArrayList;

public class AppointDetailActivity extends BaseActivity implements RowClickListener {

    private ContainerView containerView;
    private OrderDetailSimplifyInfo detailInfo;
    /**
     * Each show method appends a group here and binds the whole list, so running a show method
     * twice would display both groups.
     */
    private ArrayList<RowGroup> groups = new ArrayList<RowGroup>();
    private LinearLayout buttonLayout;
    private VisitStatusDispatcher scheduler;
    /**
     * Field initializers run at construction, so this handler already exists when initLayout hands
     * it to the dispatcher.
     */
    WeakHandler callback = new AppointDetailHandler(this, this);
    /**
     * Stays 0 until showOrderDetail or showCareDetail runs, and any state change before that sends
     * 0.
     */
    private long orderId;

    private void fetchDetail(long orderId) {
        TaskExecutor.execute(new AppointAddressTask(this, orderId));
    }

    /**
     * Maps the current state to the set of next states offered as buttons. A state with no case
     * leaves otherStates null, so no buttons are added.
     */
    private void showOrderButtons(OrderState orderState, ServiceType serviceType) {
        OtherOrderState[] otherStates = null;
        switch (orderState){
            case PatientAppointments:
                otherStates = OrderStateGroups.cancelOrConfirmOrderStates;
                break;
            case DoctorConfirm:
                otherStates = OrderStateGroups.cancelOrCompleteOrderStates;
                break;
            case DoctorComplete:
                otherStates = OrderStateGroups.noOrderStates;
                break;
        }

        if (otherStates != null){
            for(int i = 0; i < otherStates.length; i++){
                View view = LayoutInflater.from(this).inflate(R.layout.linearlayout_button, buttonLayout, false);
                Button btnSubmit = (Button) view.findViewById(R.id.mCheckBtn);
                btnSubmit.setText(otherStates[i].getDisplayName());
                // Converts 45 dp to pixels, so at density 2.0 the button row is 90 px tall.
                int size = (int)(45 * DisplayUtils.getDensity(this));
                // Width 0 with weight 1 makes all buttons share the row width equally.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, size, 1);
                // With the same conversion, 25 dp margins become 50 px on each side at density
                // 2.0.
                layoutParams.setMargins((int)(25 * DisplayUtils.getDensity(this)), 0, (int)(25 * DisplayUtils.getDensity(this)), 0);
                final OtherOrderState otherState = otherStates[i];
                // Each button carries its own target state and service type, so one listener class
                // can serve every button.
                btnSubmit.setOnClickListener(new OrderStateClickListener(this, otherState, serviceType));
                buttonLayout.addView(view, layoutParams);
            }
        }
    }

    private void showOrderDetail(Order order, UserIntroduction userIntroduction, OrderDetail orderDetail) {
        orderId = orderDetail.getOrderID();
        ArrayList<RowItem> items = new ArrayList<RowItem>();
        // Joins the date as MM-dd and the time as HH:mm with a space, giving for example "03-15
        // 09:30".
        items.add(new TextRowItem(0, "坐诊服务", DateUtils.formatDate(orderDetail.getOrderDate(), "MM-dd") + " " + DateUtils.formatDate(orderDetail.getOrderTime(), "HH:mm"), false));
        items.add(new TextRowItem(1, userIntroduction.getRealName(), userIntroduction.getPhone(), false));
        // City and address are joined with no separator.
        items.add(new TextRowItem(2, "地址", order.getOrderCity() + order.getOrderAddress(), false));

        groups.add(new RowGroup(items));
        containerView.bind(groups, this, null);
        containerView.update();

        // The clinic path takes the service type from the order, while the care path always uses
        // DoctorCare.
        showOrderButtons(order.getOrderState(), order.getOrderType());
    }

    // 供处理器调用私有的 showOrderDetail
    static void dispatchOrderInfo(AppointDetailActivity activity, Order order,
            UserIntroduction userIntroduction, OrderDetail orderDetail) {
        activity.showOrderDetail(order, userIntroduction, orderDetail);
    }

    private void showCareDetail() {
        orderId = detailInfo.getOrderDetailID();
        ArrayList<RowItem> items = new ArrayList<RowItem>();
        items.add(new TextRowItem(0, "照护服务", detailInfo.getShowTime(), false));
        // Care data has no phone, so the second column is an empty string.
        items.add(new TextRowItem(1, detailInfo.getUserName(), "", false));
        items.add(new TextRowItem(2, "地址", detailInfo.getServiceAddress(), false));

        groups.add(new RowGroup(items));
        containerView.bind(groups, this, null);
        containerView.update();

        showOrderButtons(detailInfo.getOrderState(), ServiceType.DoctorCare);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_appointdetail);
        // The dispatcher reports its results through callback.
        scheduler = new VisitStatusDispatcher(this, callback);
    }

    @Override
    protected void initData() {
        titleText.setText("预约信息");
        backView.setVisibility(View.VISIBLE);
        titleLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initListener() {
        containerView = (ContainerView) findViewById(R.id.mAppointDetailContainView);
        containerView.setMargin(0);
        buttonLayout = (LinearLayout) findViewById(R.id.mAppointDetailLiL);
    }

    @Override
    protected void initOther() {
        // 0 is both the default and the "absent" marker, so an id of 0 falls through to the care
        // path.
        long schedulerId = getIntent().getLongExtra("clinicschedule_detailid", 0L);
        if (schedulerId != 0L){
            fetchDetail(schedulerId);
        }else{
            detailInfo = (OrderDetailSimplifyInfo) getIntent().getSerializableExtra("passdata");
            // If neither extra is present, the screen stays empty and shows no buttons.
            if (detailInfo != null){
                showCareDetail();
            }
        }
    }

    @Override
    public void onRowClick(int position) {

    }

    public void onStateButtonClick(View v, OtherOrderState nextState, ServiceType serviceType) {
        showLoading();
        // orderId is the one stored by whichever show method ran.
        scheduler.dispatchVisitAction(nextState, serviceType, 0, orderId);
    }

    // Tells the clinic or care list to refresh, then closes this screen.
    public void refreshListAndFinish() {
        // detailInfo is only set on the care path, so null means the screen came from the clinic
        // path or had no data.
        if (detailInfo == null){
            Intent intent = new Intent("service_clinic");
            sendBroadcast(intent);
        }else{
            Intent intent = new Intent("service_care");
            sendBroadcast(intent);
        }
        finish();
    }
}
