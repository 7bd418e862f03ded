/*
 * Visit page that shows schedules in a list, with a CircleAnimatorView summarising progress.
 * requestSchedules submits a ScheduleLoadTask to TaskExecutor. VisitScheduleHandler, held in
 * handler, sets waitingCount and totalCount and then calls showSchedules, or shows a retry view on
 * error. Tapping the circle opens order info, and list items go through ScheduleItemClickListener.
 * A return from any launched screen with result code 1 reloads the list.
 */
package com.cydarix.pocketdoc.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.fragment.BaseFragment;
import com.cydarix.pocketdoc.model.ClinicScheduleSimplifyInfo;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.WeakHandler;
import com.cydarix.pocketdoc.visitscheduling.activity.OrderInfoActivity;
import com.cydarix.pocketdoc.visitscheduling.activity.VisitOrderDetailActivity;
import com.cydarix.pocketdoc.visitscheduling.adapter.OrderListAdapter;
import com.cydarix.pocketdoc.visitscheduling.widget.CircleAnimatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单管理
 * 
 */
public class VisitFragment extends BaseFragment {

	List<ClinicScheduleSimplifyInfo> schedules = new ArrayList<ClinicScheduleSimplifyInfo>();
	private OrderListAdapter scheduleAdapter;
	private CircleAnimatorView circleView;
	/**
	 * VisitScheduleHandler writes both counts before each showSchedules call, which reads them.
	 */
	int waitingCount;
	int totalCount;
	TextView emptyTipView;
	RelativeLayout contentLayout;
	FrameLayout contentFrame;
	private ListView listView;
	WeakHandler handler = new VisitScheduleHandler(this, this);

	/**
	 * 实例化
	 * 
	 * @return
	 */
	public static VisitFragment newInstance(Bundle args) {
		VisitFragment mainVisitFragment = new VisitFragment();
		mainVisitFragment.setArguments(args);
		return mainVisitFragment;
	}

	/**
	 * 打开订单详情
	 */
	void openOrderDetail(long detailid) {
		// Request code 0 is not checked on return; onActivityResult reloads for result code 1
		// whatever the request.
		Intent openIntent = new Intent(getActivity(),
				VisitOrderDetailActivity.class);
		openIntent.putExtra("service_orderdetailid", detailid);
		startActivityForResult(openIntent, 0);
	}

	/**
	 * 列表适配器
	 */
	void showSchedules(List<ClinicScheduleSimplifyInfo> schedules) {
		// The circle gets the completed share scaled to 360, plus the waiting count. With 8 total
		// and 2 waiting, (6 * 360) / 8 = 270. A zero total skips the division and animates to 0.
		if (totalCount != 0) {
			circleView.animateTo(((totalCount - waitingCount) * 360) / totalCount,
					waitingCount);
		} else {
			circleView.animateTo(0, 0);
		}
		// The first call creates the adapter and the item listener; later calls hand the new list
		// to the same adapter through updateItems.
		if (this.scheduleAdapter == null) {
			this.schedules = schedules;
			this.scheduleAdapter = new OrderListAdapter(this.getActivity(),
					this.schedules);
			listView.setAdapter(scheduleAdapter);
			listView.setOnItemClickListener(new ScheduleItemClickListener(this));
		} else {
			this.schedules = schedules;
			this.scheduleAdapter.updateItems(this.schedules);
		}
		// The tip shows only for exactly one entry: the all-done text when totalCount is nonzero,
		// the no-new-orders text when it is zero. Any other size hides the tip.
		if (this.schedules.size() == 1) {
			emptyTipView.setVisibility(View.VISIBLE);
			if (totalCount != 0) {
				emptyTipView.setText("今日\n订单已全部完成");
			} else {
				emptyTipView.setText("今日\n没有新的订单");
			}

		} else {
			emptyTipView.setVisibility(View.GONE);
		}
	}

	/**
	 * 初始化页面
	 * 
	 * @param view
	 */
	private void initViews(View view) {
		((TextView) view.findViewById(R.id.mTitle)).setText("有医");
		TextView scheduleButton = (TextView) view.findViewById(R.id.mRightTxt);
		scheduleButton.setText("排班");
		scheduleButton.setVisibility(View.VISIBLE);
		emptyTipView = (TextView) view.findViewById(R.id.mYouyiTxt);
		contentFrame = (FrameLayout) view.findViewById(R.id.mYouyiFmL);
		contentLayout = (RelativeLayout) view.findViewById(R.id.mYouyiReL);
		listView = (ListView) view.findViewById(R.id.mYouyiPullLV);
		circleView = (CircleAnimatorView) view
				.findViewById(R.id.mYouyiCircleView);
		// Circle taps open order info through OrderInfoClickListener.
		circleView.setOnClickListener(new OrderInfoClickListener(this));
		this.bindProgressView(view);
		// 排班按钮
		scheduleButton.setOnClickListener(new ClinicButtonListener(this));
	}

	/**
	 * 打开订单信息
	 */
	final void openOrderInfo() {

		Intent openIntent = new Intent(getActivity(), OrderInfoActivity.class);
		startActivity(openIntent);
	}

	@Override
	public void loadData() {
		this.requestSchedules();
	}

	/**
	 * 获取当前APP全部订单
	 */
	public void requestSchedules() {
		this.hideProgress();
		TaskExecutor.execute(new ScheduleLoadTask(this));
	}

	/**
	 * 从订单详情返回
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 1 from any launched activity triggers a reload; other codes leave the list
		// as it is.
		if (resultCode == 1) {
			this.requestSchedules();
		}
	}

	/* (非 Javadoc) 
	 * <p>Title: onCreateView</p> 
	 * <p>Description: 默认启动行为列表</p> 
	 * @param inflater
	 * @param container
	 * @param savedInstanceState
	 * @return 
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle) 
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View fragmentLayout = inflater.inflate(R.layout.fragment_youyi,
				container, false);
		this.initViews(fragmentLayout);

		return fragmentLayout;
	}
}
