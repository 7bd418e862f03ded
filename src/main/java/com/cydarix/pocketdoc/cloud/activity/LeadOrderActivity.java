/*
 * Lists new orders in a pull-to-refresh list. initOther, a pull and onResume all go through
 * loadData, which starts LoadLeadOrdersTask; onResume only does this once the first load has
 * succeeded. showOrders replaces the adapter with the given orders. The firstLoadPending flag
 * decides whether the progress view is restored and whether onResume reloads. A tapped row opens
 * OrderReceivingActivity with the order and its question record id.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.cloud.adapter.NewOrderAdapter;
import com.cydarix.pocketdoc.common.activity.BaseActivity;
import com.cydarix.pocketdoc.common.widget.PullToRefreshBase;
import com.cydarix.pocketdoc.common.widget.PullToRefreshListView;
import com.cydarix.pocketdoc.model.LeaSubmitOrder;
import com.cydarix.pocketdoc.utilities.WeakHandler;

import java.util.List;

public class LeadOrderActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener {
	private NewOrderAdapter orderAdapter;
	PullToRefreshListView listView;

	/**
	 * True until the first load succeeds. onResume reloads only when this is false. While it stays
	 * true, the initial load comes from initOther.
	 */
	boolean firstLoadPending = true;

	WeakHandler callback = new LeadOrderHandler(this, this);

	/**
	 * Each call replaces the adapter, so earlier rows are not kept.
	 */
	void showOrders(List<LeaSubmitOrder> moreOrders) {
		orderAdapter = new NewOrderAdapter(this, moreOrders);
		((ListView) listView.getRefreshableView()).setAdapter(orderAdapter);
	}

	void loadData() {
		// The progress view is restored only while firstLoadPending is true.
		if (firstLoadPending) {
			restoreProgress();
		}
		new LoadLeadOrdersTask(this);
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_cloudorderlist);
		showProgress = true;
	}

	@Override
	public void onRefresh(int headerOrFooter) {
		initOther();
	}

	@Override
	protected void initData() {
		titleText.setText("\u65b0\u8ba2\u5355");
		backView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void initListener() {
		listView = (PullToRefreshListView) findViewById(R.id.mCloudOrderPullLV);
		((ListView) listView.getRefreshableView())
				.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
	}

	@Override
	protected void initOther() {
		loadData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped order goes along as "passdata", and its question record id goes as
		// "questionId".
		Intent intent = new Intent(this,
				OrderReceivingActivity.class);
		intent.putExtra("passdata",
				(LeaSubmitOrder) orderAdapter.getItem(position));
		intent.putExtra("questionId",
				((LeaSubmitOrder) orderAdapter.getItem(position))
						.getQuestionRecordID());
		startActivity(intent);
	}

	@Override
	protected void onResume() {
		// The reload runs before super.onResume; on the first resume the flag is still true, so
		// the load already started by initOther is not repeated.
		if (!firstLoadPending) {
			initOther();
		}
		super.onResume();
	}
}
