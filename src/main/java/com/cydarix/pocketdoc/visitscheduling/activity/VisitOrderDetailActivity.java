/*
 * Shows an order's details in tabs that TabPagerController builds over a ViewPager, using the
 * order detail id from the intent. The call icon runs VisitOrderDetailRequest only when orderId is
 * nonzero. returnResult hands back, with result 1, the ServiceState that arrived under "passdata".
 */
package com.cydarix.pocketdoc.visitscheduling.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.activity.BaseFragmentActivity;
import com.cydarix.pocketdoc.common.adapter.TabPagerController;
import com.cydarix.pocketdoc.enums.OrderChoiceType;
import com.cydarix.pocketdoc.model.ServiceState;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.WeakHandler;

/**
 * 个人主页订单详情页面，可以查看订单接诊具体内容和病人测量报告信息
 */
public class VisitOrderDetailActivity extends BaseFragmentActivity {
    private TabPagerController pagerHelper;
    private ViewPager detailPager;
    private ServiceState serviceState;
    public OrderChoiceType orderChoice;
    /**
     * This starts at 0, and callOrderUser does nothing while it stays 0.
     */
    public long orderId;

    WeakHandler handler = new VisitOrderDetailHandler(this, this);

    final void callOrderUser() {
        if (this.orderId != 0) {
            TaskExecutor.execute(new VisitOrderDetailRequest(this));
        }
    }

    @Override
    protected void initLayout() {
        this.titleText.setText("订单详情");

        ImageView imgView = (ImageView) this.findViewById(R.id.mRightImg);
        imgView.setVisibility(View.VISIBLE);
        imgView.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_call));
        imgView.setOnClickListener(new VisitOrderDetailCallListener(this));

        this.backView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_visitorderdetail);
        Intent intent = getIntent();
        this.serviceState = (ServiceState) intent.getSerializableExtra("passdata");
    }

    @Override
    protected void initListener() {
        Intent intent = getIntent();
        // This defaults to 0 when the extra is missing, and it is passed straight to the tab
        // controller.
        long orderDetailId = intent.getLongExtra("service_orderdetailid", 0L);
        this.orderChoice = (OrderChoiceType) intent.getSerializableExtra("orderchoice_type");

        this.detailPager = (ViewPager) findViewById(R.id.mVisitOrderDetailVP);
        LinearLayout tabLayout = (LinearLayout) findViewById(R.id.mVisitDetailLiL);
        this.pagerHelper = new TabPagerController(this.detailPager, tabLayout, this, 4, getSupportFragmentManager(), orderDetailId);
    }

    @Override
    protected void initOther() {
        // The first tab is selected when the screen opens.
        this.pagerHelper.selectTab(0);
    }

    public void returnResult() {
        Intent intent = new Intent();
        // The ServiceState received on launch is returned unchanged.
        intent.putExtra("passdata", this.serviceState);
        setResult(1, intent);
        finish();
    }
}
