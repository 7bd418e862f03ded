/*
 * Collects one new clinic schedule and submits it: the day comes from a Calendar passed in the
 * launching intent, and the doctor also sets a start time, a duration, a fee and an address.
 * initOther fills a ClinicSchedule with the doctor's default settings, shows the default fee if
 * one exists, and starts an address load that AddClinicHandler completes. onActivityResult reloads
 * the fee (request 0) or takes a picked address (request 1). saveClinic copies the screen values
 * into the schedule and submits it only after both servicePrice and serviceAddress are set.
 */
package com.cydarix.pocketdoc.visitscheduling.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.activity.BaseActivity;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.ClinicSchedule;
import com.cydarix.pocketdoc.model.ServiceAddress;
import com.cydarix.pocketdoc.model.ServicePrice;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.DateUtils;
import com.cydarix.pocketdoc.utilities.DisplayUtils;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.Validator;
import com.cydarix.pocketdoc.utilities.WeakHandler;
import com.cydarix.pocketdoc.visitscheduling.fragment.DatePickerFragment;
import com.cydarix.pocketdoc.visitscheduling.widget.HourMinutePickerDialog;

import java.util.Calendar;
import java.util.Date;

/**
 * 新增门诊服务安排，新增排班界面
 */
public class AddClinicActivity extends BaseActivity {
    /**
     * These widgets are package-private because AddClinicHandler writes feeText and addressText
     * directly.
     */
    TextView dateText, startText, durationText, feeText, addressText;
    HourMinutePickerDialog timePickerDialog;
    private RelativeLayout feeLayout, addressLayout, dateLayout, startLayout, durationLayout;
    private Calendar calendar;

    ClinicSchedule clinicSchedule;

    boolean startTimeUntouched = true, durationUntouched = true;

    /**
     * These are the default duration (2 h 0 min) and start (9:00); saveClinic turns the duration
     * into minutes, but it reads the start time from startText rather than from startHour and
     * startMinute.
     */
    int durationHours = 2, durationMinutes = 0, startHour = 9, startMinute = 0;

    /**
     * Both stay null until a price or address is known, and saveClinic refuses to submit while
     * either is null; AddClinicHandler and onActivityResult assign them.
     */
    ServicePrice servicePrice;
    ServiceAddress serviceAddress;
    /**
     * The activity is passed twice: once as the object the handler updates and once as the
     * WeakHandler target.
     */
    WeakHandler handler = new AddClinicHandler(this, this);

    /**
     * 将地址字符串按固定宽度换行，用于显示
     * 
     * @param strAddress 原始字符串
     * @return 修整后的字符串
     */
    final String wrapAddress(String strAddress) {
        // The usable width is the screen width minus 176 dp converted to pixels, e.g. 1080 px at
        // density 3 gives 1080 - 528 = 552 px per line.
        float width = DisplayUtils.getScreenWidth(this) - 176.0F * DisplayUtils.getDensity(this);
        String[] addrLines = Validator.splitByWidth(strAddress, this.addressText.getPaint(), width);

        strAddress = "";

        // Each piece is joined with a newline, so "A","B" becomes "A\nB\n" before the trim below.
        for (int i = 0; i < addrLines.length; i++) {
            strAddress += addrLines[i] + "\n";
        }

        // This removes the trailing newline added by the loop, giving "A\nB"; it expects
        // splitByWidth to return at least one piece.
        return strAddress.substring(0, strAddress.length() - 1);
    }

    /**
     * 将界面上填写的内容传入对象，完毕跳转到上一个界面
     */
    final void saveClinic() {
        // The date and duration are written before the checks, so a refused save still leaves them
        // on the schedule object.
        clinicSchedule.setClinicDate(calendar.getTime());
        // Total minutes, e.g. the defaults 2 h 0 min give 2 * 60 + 0 = 120.
        double clinicDuration = this.durationHours * 60 + this.durationMinutes;
        clinicSchedule.setClinicDuration(clinicDuration);
        if (this.servicePrice == null) {
            ToastUtils.show(AddClinicActivity.this, "请设置服务费用");
            return;
        }

        if (this.serviceAddress == null) {
            ToastUtils.show(AddClinicActivity.this, "请设置服务地址");
            return;
        }

        // Once time and price come from the global doctor setting, not from the servicePrice field
        // checked above.
        clinicSchedule.setOnceTime(IUEApplication.getDoctorSetting().getOnceTime());
        clinicSchedule.setServicePrice(IUEApplication.getDoctorSetting().getClinicPrice());

        // Only the "HH:mm" text of startText is parsed, so fromTime carries a time of day and the
        // day itself comes from clinicDate.
        Date d = DateUtils.parseDate(startText.getText().toString(), "HH:mm");
        clinicSchedule.setFromTime(d);

        // The picked address replaces the default address fields copied into the schedule by
        // initOther.
        clinicSchedule.setServiceAddress(this.serviceAddress.getServiceAddress());
        clinicSchedule.setServiceProvince(this.serviceAddress.getServiceProvince());
        clinicSchedule.setServiceCity(this.serviceAddress.getServiceCity());
        clinicSchedule.setServiceRegion(this.serviceAddress.getServiceRegion());

        // Submission is handed to a task; the result reaches AddClinicHandler, which finishes this
        // screen on what 1.
        submitClinic();
    }

    /**
     * Used after the fee screen returns (request code 0) to fetch the current price again.
     */
    private void loadServicePrice() {
        TaskExecutor.execute(new ClinicPriceTask(this));
    }

    /**
     * The result arrives as handler message 3, which takes the first address in the list.
     */
    private void loadServiceAddress() {
        TaskExecutor.execute(new AddressListTask(this));
    }

    private void submitClinic() {
        TaskExecutor.execute(new AddClinicScheduleTask(this));
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_addclinic);
    }

    /**
     * This changes only the label; the calendar that saveClinic reads is changed separately
     * through setCalendarDate.
     */
    public void setDateText(String strDate) {
        this.dateText.setText(strDate);
    }

    public void setCalendarDate(Date date) {
        this.calendar.setTime(date);
    }

    @Override
    protected void initData() {
        titleText.setText("新增排班");
        backView.setVisibility(View.VISIBLE);
        rightText.setText("保存");
        rightText.setVisibility(View.VISIBLE);

        // The right-hand title text acts as the save button.
        rightText.setOnClickListener(new AddClinicSaveListener(this));
    }

    public void showDatePicker(String date) {
        DatePickerFragment fragment = new DatePickerFragment(date);
        fragment.show(this.getFragmentManager(), "datePicker");
    }

    @Override
    protected void initListener() {
        // The launching intent must carry a Calendar under "date"; that object is changed in place
        // by setCalendarDate and read by saveClinic.
        Bundle bundle = this.getIntent().getExtras();
        calendar = (Calendar) bundle.get("date");

        feeLayout = (RelativeLayout) findViewById(R.id.mClinicFeeLiL);
        addressLayout = (RelativeLayout) findViewById(R.id.mClinicAddressLiL);
        dateLayout = (RelativeLayout) findViewById(R.id.mClinicDateLiL);
        startLayout = (RelativeLayout) findViewById(R.id.mClinicStartLiL);
        durationLayout = (RelativeLayout) findViewById(R.id.mClinicLastLiL);
        addressText = (TextView) findViewById(R.id.mClinicAddTxt);
        feeText = (TextView) findViewById(R.id.mClinicFeeTxt);
        dateText = (TextView) findViewById(R.id.mClinicDateTxt);
        startText = (TextView) findViewById(R.id.mClinicStartTxt);
        durationText = (TextView) findViewById(R.id.mClinicLastTxt);

        // The label is the date as "yyyy-MM-dd " followed by the weekday name from DateUtils.
        String startDate = DateUtils.formatDate(this.calendar.getTime(), "yyyy-MM-dd ")
                + DateUtils.weekdayName(this.calendar.get(Calendar.DAY_OF_WEEK));
        this.dateText.setText(startDate);

        dateLayout.setOnClickListener(new AddClinicInputListener(this));
        startLayout.setOnClickListener(new StartTimePickerListener(this));
        durationLayout.setOnClickListener(new DurationPickerListener(this));
        feeLayout.setOnClickListener(new ServiceCastOpenListener(this));
        addressLayout.setOnClickListener(new AddressPickerListener(this));
    }

    @Override
    protected void initOther() {
        // The schedule is built here with the doctor's default address, which saveClinic later
        // replaces with serviceAddress.
        clinicSchedule = new ClinicSchedule();
        clinicSchedule.setDoctorID(IUEApplication.userId);
        // initOther writes feeText, so it depends on initListener having already looked up the
        // views.
        clinicSchedule.setServiceAddress(IUEApplication.getDoctorSetting().getDefaultAddress());
        clinicSchedule.setServiceCity(IUEApplication.getDoctorSetting().getDefaultCity());
        clinicSchedule.setServiceProvince(IUEApplication.getDoctorSetting().getDefaultProvince());
        clinicSchedule.setServiceRegion(IUEApplication.getDoctorSetting().getDefaultRegion());

        // The clinic price is a boxed value; a fee is preset only when the doctor setting has one,
        // otherwise servicePrice stays null and saving is blocked.
        if (IUEApplication.getDoctorSetting().getClinicPrice() != null) {
            double clinicPrice = IUEApplication.getDoctorSetting().getClinicPrice();
            int onceTime = IUEApplication.getDoctorSetting().getOnceTime();

            servicePrice = new ServicePrice();
            servicePrice.setServicePrice(clinicPrice);
            servicePrice.setOnceTime(onceTime);
            // The int cast truncates, e.g. price 50.8 and once time 30 display as "50元/30分钟".
            this.feeText.setText(String.valueOf((int)clinicPrice) + "元/" + onceTime + "分钟");
        } else {
            this.feeText.setText("");
        }

        loadServiceAddress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without data are ignored completely, including the call to super.
        if (data != null) {
            switch (requestCode) {
            case 0:
                // The fee screen's data is not read here; the price is fetched again.
                loadServicePrice();
                break;
            case 1:
                // A null entity shows the prompt to create an address and leaves serviceAddress
                // null, which blocks saving.
                serviceAddress = (ServiceAddress) data.getExtras().get("service_address_entity");
                if (serviceAddress != null) {
                    addressText.setText(wrapAddress(serviceAddress.getServiceProvince()
                            + serviceAddress.getServiceCity() + serviceAddress.getServiceRegion() + serviceAddress.getServiceAddress()));
                } else {
                    addressText.setText("您还没有地址，赶快创建吧");
                }
                break;
            default:
                break;
            }

            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
