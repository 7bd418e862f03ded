/*
 * Shows the list of state records for one order. initLayout reads the order id from the "passdata"
 * long extra, which is 0 when absent. initOther hands a LoadOrderStateTask to TaskExecutor.
 * showStates wraps whatever list it is given in a new OrderStateAdapter on the list view that
 * initListener looks up.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.view.View;
import android.widget.ListView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.cloud.adapter.OrderStateAdapter;
import com.cydarix.pocketdoc.common.activity.BaseActivity;
import com.cydarix.pocketdoc.model.OrderStateRecord;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.WeakHandler;

import java.util.List;

public class CloudOrderStateActivity extends BaseActivity
{
    long orderId;
    private ListView stateListView;

    private OrderStateAdapter stateAdapter;
    WeakHandler loadCallback;

    {
        // Runs at construction, so the handler exists before any init method is called.
        loadCallback = new CloudOrderStateHandler(this, this);
    }

    /**
     * Builds a new adapter on each call rather than updating the existing one, so it needs
     * stateListView from initListener.
     */
    final void showStates(List<OrderStateRecord> stateList)
    {
        this.stateAdapter = new OrderStateAdapter(this, stateList);
        this.stateListView.setAdapter(this.stateAdapter);
    }

    private void loadOrderStates()
    {
        TaskExecutor.execute(new LoadOrderStateTask(this));
    }

    @Override
    protected void initLayout()
    {
        this.showTitle = true;
        setContentView(R.layout.activity_cloudorderstate);
        this.orderId = getIntent().getLongExtra("passdata", 0);
    }

    @Override
    protected void initData()
    {
        this.titleText.setText("订单状态");
        this.backView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener()
    {
        this.stateListView = (ListView) findViewById(R.id.mCloudStateLV);
        // Together these two calls remove the row separators, so the state rows sit flush against
        // each other.
        this.stateListView.setDividerHeight(0);
        this.stateListView.setDivider(null);
    }

    @Override
    protected void initOther()
    {
        loadOrderStates();
    }

}
