/*
 * Paged list of orders for one ServiceState tab. Every load goes through the pull-to-refresh
 * widget: loadData shows the refresh header, and onRefresh records the mode and page and starts
 * the task chosen by serviceState. showOrders then either replaces the list (pull-down) or appends
 * the page. Acting on an order, here or in the detail screen, flags every tab for refresh and
 * reloads this one from page 1.
 */
package com.cydarix.pocketdoc.visitscheduling.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.fragment.BaseFragment;
import com.cydarix.pocketdoc.common.widget.PullToRefreshBase;
import com.cydarix.pocketdoc.common.widget.PullToRefreshListView;
import com.cydarix.pocketdoc.enums.OrderChoiceType;
import com.cydarix.pocketdoc.enums.ServiceType;
import com.cydarix.pocketdoc.model.ClinicScheduleSimplifyInfo;
import com.cydarix.pocketdoc.model.OtherOrderState;
import com.cydarix.pocketdoc.model.ServiceState;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;
import com.cydarix.pocketdoc.visitscheduling.VisitStatusDispatcher;
import com.cydarix.pocketdoc.visitscheduling.activity.VisitOrderDetailActivity;
import com.cydarix.pocketdoc.visitscheduling.adapter.ServiceListAdapter;
import com.cydarix.pocketdoc.visitscheduling.callback.ServiceSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 某一服务状态（待服务、全部、待确认）的订单列表，分页加载，可对订单进行操作
 */
public class ServiceStateFragment extends BaseFragment implements ServiceSelectListener,
		PullToRefreshBase.OnRefreshListener, AdapterView.OnItemClickListener {

	private ServiceState serviceState;
	OrderChoiceType orderChoice;
	// 从 1 开始的页码
	int currentPage = 1;
	/**
	 * Compared with currentPage before loading more. While it is 0 or 1, any load-more only shows
	 * the all-loaded toast.
	 */
	int totalPages;
	WeakHandler handler = new ScheduleHandler(this, this);
	VisitStatusDispatcher statusDispatcher;
	PullToRefreshListView orderListView;
	// The retry view shows in the fragment's own progress layout.
	final BaseFragment retryView = this;

	// 刷新的模式 1:下拉/首次加载, 其他:加载更多
	private int pullMode;
	/**
	 * Backing list shared with the adapter, so clearing or appending here and then calling
	 * notifyDataSetChanged updates the view.
	 */
	private List<ClinicScheduleSimplifyInfo> orders = new ArrayList<ClinicScheduleSimplifyInfo>();
	private ServiceListAdapter adapter;

	public static ServiceStateFragment newInstance(Bundle args) {
		ServiceStateFragment fragment = new ServiceStateFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * 显示一页订单
	 */
	void showOrders(List<ClinicScheduleSimplifyInfo> list) {
		// Mode 1 starts over, and any other mode appends, so page 2 lands after the rows of page
		// 1.
		if (pullMode == PullToRefreshBase.MODE_PULL_DOWN_TO_REFRESH) {
			orders.clear();
		}
		orders.addAll(list);
		// The adapter is made on the first result and attached to the inner ListView; later pages
		// only notify it.
		if (adapter == null) {
			adapter = new ServiceListAdapter(getActivity(), orders, this, orderChoice);
			((ListView) orderListView.getRefreshableView()).setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		// Checks the whole list, not the page, so an empty load-more page after earlier rows still
		// hides the progress view.
		if (orders.size() == 0) {
			showError(R.drawable.ic_nodata, "亲，您还没有订单");
		} else {
			hideProgress();
		}
	}

	/**
	 * 重置进度显示
	 */
	void resetState() {
		resetProgress();
	}

	void showPendingOrders() {
		reloadOrders();
	}

	void showCancelledOrders() {
		reloadOrders();
	}

	void showCompletedOrders() {
		reloadOrders();
	}

	/**
	 * 订单状态已变，各状态页都重新加载
	 */
	void reloadOrders() {
		// Sets the flag on every BaseFragment the manager holds, this one included, then reloads
		// this list at once.
		for (Fragment fragment : getFragmentManager().getFragments()) {
			if (fragment instanceof BaseFragment) {
				((BaseFragment) fragment).needRefresh = true;
			}
		}
		loadData();
	}

	private void loadOrders() {
		// Each state has its own task, and each task is given this fragment. A state outside these
		// three starts nothing.
		switch (serviceState) {
			case ForService :
				TaskExecutor.execute(new LoadScheduleTask(this));
				break;
			case AllService :
				TaskExecutor.execute(new RefreshScheduleTask(this));
				break;
			case ToBeConfirmed :
				TaskExecutor.execute(new ReloadScheduleTask(this));
				break;
			default :
				break;
		}
	}

	@Override
	public void loadData() {
		// 显示下拉刷新并回调 onRefresh(1)
		orderListView.setRefreshing();
	}

	@Override
	public void onRefresh(int refreshType) {
		pullMode = refreshType;
		// Example with totalPages 3: a load-more at page 2 fetches page 3, and a load-more at page
		// 3 only toasts and closes the header. A pull-down always restarts at page 1.
		if (refreshType == PullToRefreshBase.MODE_PULL_DOWN_TO_REFRESH) {
			currentPage = 1;
			loadOrders();
		} else if (currentPage >= totalPages) {
			ToastUtils.show(getActivity(), "已全部加载");
			orderListView.onRefreshComplete();
		} else {
			currentPage++;
			loadOrders();
		}
	}

	@Override
	public void onServiceSelected(OtherOrderState state, ServiceType serviceType, int position) {
		// position indexes orders directly. The confirm listener gets that order together with the
		// chosen state and service type.
		new AlertDialog.Builder(getActivity()).setTitle("确认操作")
				.setMessage(state.getDisplayName())
				.setPositiveButton("确认", new OrderActionConfirmListener(this, state, serviceType, orders.get(position)))
				.setNegativeButton("取消", new DismissDialogListener(this)).show();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The detail screen gets the order id as a long, plus this tab's choice type and state; a
		// result code of 1 from it triggers reloadOrders.
		ClinicScheduleSimplifyInfo info = (ClinicScheduleSimplifyInfo) parent.getItemAtPosition(position);
		Intent intent = new Intent(getActivity(), VisitOrderDetailActivity.class);
		intent.putExtra("service_orderdetailid", info.getOrderDetailID().longValue());
		intent.putExtra("orderchoice_type", orderChoice);
		intent.putExtra("passdata", serviceState);
		startActivityForResult(intent, 0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 订单详情中操作了订单
		if (resultCode == 1) {
			reloadOrders();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both values come from the arguments given to newInstance, under service_state and
		// orderchoice_type.
		serviceState = (ServiceState) getArguments().getSerializable("service_state");
		orderChoice = (OrderChoiceType) getArguments().getSerializable("orderchoice_type");
		statusDispatcher = new VisitStatusDispatcher(getActivity(), handler);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_servicestate, container, false);
		bindProgressView(view);
		// The list and its listeners are set only here, so loadData works only after onCreateView.
		orderListView = (PullToRefreshListView) view.findViewById(R.id.mServicePullLV);
		((ListView) orderListView.getRefreshableView()).setOnItemClickListener(this);
		orderListView.setOnRefreshListener(this);
		return view;
	}
}
