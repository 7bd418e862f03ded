/*
 * Edits the fee and once time for the clinic and nurse services. LoadServicePricesTask fetches the
 * prices, and showPrices picks the entry for each service type and fills the four fields.
 * saveSettings writes the edited values back into those two objects and hands both to
 * DeleteServicePricesTask. returnResult sends the clinic price back with result 1 under
 * "service_manager_entity".
 */
package com.cydarix.pocketdoc.visitscheduling.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.activity.BaseActivity;
import com.cydarix.pocketdoc.enums.ServiceType;
import com.cydarix.pocketdoc.model.ServicePrice;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.Validator;
import com.cydarix.pocketdoc.utilities.WeakHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 收费信息管理界面，维护服务的时长和收费信息。修改后回到上一界面。
 */
public class ServiceManagementActivity extends BaseActivity {
    ServicePrice clinicPrice;
    private ServicePrice nursePrice;
    private EditText visitTimeEdit;
    private EditText visitFeeEdit;
    private EditText careTimeEdit;
    private EditText careFeeEdit;

    private Button saveButton;
    WeakHandler handler = new ServiceManagementMessageHandler(this, this);

    /**
     * 分类显示服务收费信息
     * 
     * @param prices List<ServicePrice>
     */
    final void showPrices(List<ServicePrice> prices) {
        // If several entries share a type, the last one wins.
        for (ServicePrice s : prices) {
            if (s.getServiceTypeID() == ServiceType.Clinic) {
                this.clinicPrice = s;
            }

            if (s.getServiceTypeID() == ServiceType.Nurse) {
                this.nursePrice = s;
            }
        }

        // Both a clinic entry and a nurse entry must be present in prices, otherwise the matching
        // field is still null here.
        visitTimeEdit.setText(String.valueOf(this.clinicPrice.getOnceTime()));
        visitFeeEdit.setText(String.valueOf(this.clinicPrice.getServicePrice()));
        careTimeEdit.setText(String.valueOf(this.nursePrice.getOnceTime()));
        careFeeEdit.setText(String.valueOf(this.nursePrice.getServicePrice()));
    }

    private void savePrices(List<ServicePrice> prices) {
        TaskExecutor.execute(new DeleteServicePricesTask(this, prices));
    }

    /**
     * 保存收费信息设置
     */
    final void saveSettings() {
        // Nothing is saved until showPrices has found both entries.
        if (this.clinicPrice == null || this.nursePrice == null) {
            return;
        }

        // A pair is updated only when both of its fields are filled, parsed as int minutes and
        // double fee, e.g. "30" and "50.5"; a half-filled pair keeps its old values but is still
        // sent.
        if (Validator.bothFilled(visitTimeEdit.getText().toString(), visitFeeEdit.getText().toString())) {
            this.clinicPrice.setOnceTime(Integer.parseInt(visitTimeEdit.getText().toString()));
            this.clinicPrice.setServicePrice(Double.parseDouble(visitFeeEdit.getText().toString()));
        }

        if (Validator.bothFilled(careTimeEdit.getText().toString(), careFeeEdit.getText().toString())) {
            this.nursePrice.setOnceTime(Integer.parseInt(careTimeEdit.getText().toString()));
            this.nursePrice.setServicePrice(Double.parseDouble(careFeeEdit.getText().toString()));
        }

        // Both prices are always sent, even when unchanged.
        List<ServicePrice> newPrices = new ArrayList<ServicePrice>();
        newPrices.add(clinicPrice);
        newPrices.add(nursePrice);
        savePrices(newPrices);
    }

    final void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("service_manager_entity", clinicPrice);

        // The caller receives result code 1 with the clinic price in the intent.
        setResult(1, intent);
        finish();
    }

    private void loadPrices() {
        TaskExecutor.execute(new LoadServicePricesTask(this));
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_servicemanagement);
    }

    @Override
    protected void initData() {
        this.titleText.setText("收费信息");
    }

    @Override
    protected void initListener() {
        this.visitTimeEdit = (EditText) findViewById(R.id.mVisitTimeEdt);
        this.visitFeeEdit = (EditText) findViewById(R.id.mVisitCastEdt);
        this.careTimeEdit = (EditText) findViewById(R.id.mCareTimeEdt);
        this.careFeeEdit = (EditText) findViewById(R.id.mCareCastEdt);

        this.saveButton = (Button) findViewById(R.id.mServiceSaveBtn);
        this.saveButton.setOnClickListener(new RefreshClickListener(this));
    }

    @Override
    protected void initOther() {
        loadPrices();
    }
}
