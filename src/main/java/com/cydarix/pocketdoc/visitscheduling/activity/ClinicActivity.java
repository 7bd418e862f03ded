/*
 * Lists one day's clinic slots chosen from a week calendar. Each day tap stores the date and its
 * CalendarUtils key, puts the month name in the title, reloads the list through
 * LoadClinicScheduleTask and shows the add button only for dates from tomorrow on.
 * ClinicMessageHandler passes loaded rows to showSchedules. Long-pressing an unreserved slot
 * records its id and position and opens a bottom dialog whose choice PopupItemClickListener
 * handles. A "service_clinic" broadcast or a child result of 0 also triggers a reload; the
 * receiver is registered in initLayout and unregistered in onDestroy.
 */
package com.cydarix.pocketdoc.visitscheduling.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.activity.BaseActivity;
import com.cydarix.pocketdoc.common.adapter.StringOptionAdapter;
import com.cydarix.pocketdoc.enums.OrderState;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.ClinicScheduleDetailSimplifyInfo;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.setting.activity.AppointDetailActivity;
import com.cydarix.pocketdoc.utilities.DateUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;
import com.cydarix.pocketdoc.visitscheduling.adapter.AppointmentListAdapter;
import com.cydarix.pocketdoc.visitscheduling.widget.CalendarUtils;
import com.cydarix.pocketdoc.visitscheduling.widget.WeekCalender;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 门诊服务界面，实现日期选择，每日服务安排查询，按照日期查询相应预约安排。
 */
public class ClinicActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, WeekCalender.OnCellClickListener {
    /**
     * This is the current moment plus one day, including the current clock time.
     */
    Calendar tomorrow;
    Date selectedDate;
    String dateKey;

    /**
     * This stays 0 until a long press on an unreserved slot sets it together with
     * selectedPosition.
     */
    long selectedDetailId = 0;
    int selectedPosition;

    Dialog popupDialog;
    AppointmentListAdapter scheduleAdapter;
    private WeekCalender weekCalender;
    ListView listView;
    private ImageView addButton;
    private ScheduleReceiver receiver;
    WeakHandler handler = new ClinicMessageHandler(this, this);

    void deleteSchedules(List<Long> detailIds) {
        TaskExecutor.execute(new DeleteClinicScheduleTask(this, detailIds));
    }

    /**
     * The first load creates and attaches the adapter; later loads reuse it through updateItems.
     */
    void showSchedules(List<ClinicScheduleDetailSimplifyInfo> schedules) {
        if (this.scheduleAdapter != null) {
            this.scheduleAdapter.updateItems(schedules);
        } else {
            this.scheduleAdapter = new AppointmentListAdapter(this, schedules);
            this.listView.setAdapter(this.scheduleAdapter);
        }
    }

    private void initDeleteDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        final View dialogLayout = inflater.inflate(R.layout.common_listview, null);

        ListView listView = (ListView) dialogLayout.findViewById(R.id.mCommonLv);
        // There are two options, delete first and cancel second; PopupItemClickListener receives
        // the chosen position.
        StringOptionAdapter adapter = new StringOptionAdapter(this, R.layout.popup_item, new String[] { "刪除排班", "取消" }, true);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new PopupItemClickListener(this));

        this.popupDialog = new Dialog(this, R.style.dialog);
        this.popupDialog.setContentView(dialogLayout);

        Window dlgWindow = this.popupDialog.getWindow();
        WindowManager.LayoutParams lp = dlgWindow.getAttributes();
        // The dialog spans the full display width and sits at the bottom of the screen.
        lp.width = getResources().getDisplayMetrics().widthPixels; // 设置宽度
        lp.gravity = Gravity.BOTTOM;
        dlgWindow.setAttributes(lp);
    }

    private void reloadSchedules() {
        restoreProgress();
        // The list is hidden while the load runs.
        this.listView.setVisibility(View.INVISIBLE);

        TaskExecutor.execute(new LoadClinicScheduleTask(this));
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.fragment_clinic);
        this.showProgress = true;
        this.tomorrow = Calendar.getInstance();
        // Calendar is lenient by default, so adding one to the day of the month rolls over, e.g.
        // 31 January becomes 1 February.
        this.tomorrow.set(Calendar.DAY_OF_MONTH, tomorrow.get(Calendar.DAY_OF_MONTH) + 1);

        this.receiver = new ScheduleReceiver();

        IntentFilter filter = new IntentFilter();
        filter.addAction("service_clinic");
        registerReceiver(receiver, filter); // 注册Receiver

        this.selectedDate = new Date();
    }

    @Override
    public void onDayClick(Date date) {
        // Taps are ignored when not logged in, which includes the first load made from initOther.
        if (IUEApplication.loggedIn) {
            this.selectedDate = date;
            this.dateKey = CalendarUtils.format(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(this.selectedDate);

            String monthName = DateUtils.monthName(calendar.get(Calendar.MONTH));
            this.titleText.setText(monthName);
            reloadSchedules();

            // 小于明天的日期不允许新增排班
            if (calendar.before(tomorrow)) {
                this.addButton.setVisibility(View.INVISIBLE);
            } else {
                this.addButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initData() {
        this.backView.setVisibility(View.VISIBLE);
        this.addButton = (ImageView) this.findViewById(R.id.mRightImg);
        // The button starts visible, and the first onDayClick then sets it for the selected day.
        this.addButton.setVisibility(View.VISIBLE);
        this.addButton.setImageResource(R.drawable.add);
        this.addButton.setOnClickListener(new AddClinicOpenListener(this));
    }

    @Override
    public void onDayLongClick(Date date) {}

    @Override
    protected void initListener() {
        this.weekCalender = (WeekCalender) this.findViewById(R.id.mDayWeekCalender);

        this.listView = (ListView) this.findViewById(R.id.mClinicLV);
        this.listView.setOnItemClickListener(this);
        this.listView.setOnItemLongClickListener(this);
        this.initDeleteDialog();
        this.weekCalender.setmOnMyCellClickListener(this);
        // The week calendar opens on today.
        this.weekCalender.setmShowDate(new Date());
    }

    @Override
    protected void initOther() {
        // selectedDate is set in initLayout, so this normally reloads the day already selected.
        onDayClick(this.selectedDate == null ? new Date() : this.selectedDate);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The switch is on resultCode; 0 is what AddClinicHandler sets after a save, and it also
        // equals RESULT_CANCELED, so a child closed without a result reloads too.
        switch (resultCode) {
        case 0:
            initOther();
            break;
        }
    }

    public class ScheduleReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this action reloads, and only for the day already selected.
            if (intent.getAction().equals("service_clinic")) {
                reloadSchedules();
            }
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ClinicScheduleDetailSimplifyInfo info = (ClinicScheduleDetailSimplifyInfo) this.scheduleAdapter.getItem(position);
        // Slots with no reservation open nothing on tap; those are the only ones the long press
        // acts on.
        if (info.getOrderState() != OrderState.NoReservation) {
            Intent intent = new Intent(ClinicActivity.this, AppointDetailActivity.class);
            intent.putExtra("clinicschedule_detailid", info.getClinicScheduleDetailID());
            this.startActivity(intent);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        ClinicScheduleDetailSimplifyInfo info = (ClinicScheduleDetailSimplifyInfo) this.scheduleAdapter.getItem(position);
        if (info.getOrderState() == OrderState.NoReservation) {
            this.selectedDetailId = info.getClinicScheduleDetailID();
            this.selectedPosition = position;
            this.popupDialog.show();
        }

        // Returning false leaves the long click unconsumed, so the list's default long-press
        // handling still runs.
        return false;
    }
}
