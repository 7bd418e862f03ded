/*
 * Shows one clinic order's details and a button for each action its current state allows. onCreate
 * reads the order id from the "passdata" argument and builds a VisitStatusDispatcher around this
 * fragment's handler; loadData asks the dispatcher for the detail, and OrderDetailHandler calls
 * showOrderDetail with the reply carried by message 17. Each button's OrderStateClickListener
 * sends its state back through the same dispatcher. The hosting activity must be a
 * VisitOrderDetailActivity, because getActivity() is cast to it to read orderChoice and to store
 * the order id.
 */
package com.cydarix.pocketdoc.visitscheduling.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.fragment.BaseFragment;
import com.cydarix.pocketdoc.common.widget.group.ContainerView;
import com.cydarix.pocketdoc.common.widget.group.QuestionRowItem;
import com.cydarix.pocketdoc.common.widget.group.RowClickListener;
import com.cydarix.pocketdoc.common.widget.group.RowGroup;
import com.cydarix.pocketdoc.enums.OrderChoiceType;
import com.cydarix.pocketdoc.global.OrderStateGroups;
import com.cydarix.pocketdoc.model.ClinicOrderDetail;
import com.cydarix.pocketdoc.model.OtherOrderState;
import com.cydarix.pocketdoc.utilities.DateUtils;
import com.cydarix.pocketdoc.utilities.DisplayUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;
import com.cydarix.pocketdoc.visitscheduling.VisitStatusDispatcher;
import com.cydarix.pocketdoc.visitscheduling.activity.VisitOrderDetailActivity;

import java.util.ArrayList;

/**
 * 预约订单详情界面
 */
public class OrderDetailFragment extends BaseFragment implements RowClickListener {

	/**
	 * Row groups bound to containerView; each showOrderDetail call adds one group and rebinds the
	 * whole list.
	 */
	private ArrayList<RowGroup>		groups;
	/**
	 * Package-visible so OrderStateClickListener can send actions through it; null until onCreate
	 * runs.
	 */
	VisitStatusDispatcher	statusDispatcher;
	private ContainerView			containerView;
	private RelativeLayout  addButtonLayout;
	private LinearLayout	buttonLayout;
	/**
	 * Taken from the "passdata" argument in onCreate; 0 when that argument is absent.
	 */
	private long			orderId;
	/**
	 * Created when the field is initialised, so the handler already exists when onCreate passes it
	 * to the statusDispatcher.
	 */
	private WeakHandler			handler				= new OrderDetailHandler(this, this);

	/**
	 * Use this factory so the arguments, including "passdata", are set before onCreate reads them.
	 */
	public static OrderDetailFragment newInstance(Bundle args) {
		OrderDetailFragment fragment = new OrderDetailFragment();
		fragment.setArguments(args);
		return fragment;
	}

	public OrderDetailFragment() {
		groups = new ArrayList<RowGroup>();
	}

	/**
	 * Fills five read-only rows: clinic time, patient name, order price, service duration in
	 * minutes and clinic address. It then adds one styled button per allowed action and finally
	 * stores the order id on the host activity.
	 */
	void showOrderDetail(ClinicOrderDetail detail) {
		ArrayList list = new ArrayList();
		groups.add(new RowGroup(list));
		list.add(new QuestionRowItem("坐诊时间　:", DateUtils.formatDate(detail.getStartTime(), "yyyy-MM-dd HH:mm:ss"), false, 0, 0));
		list.add(new QuestionRowItem("用户姓名　:", detail.getPatientName(), false, 1, 0));
		list.add(new QuestionRowItem("订单金额　:", "¥" + detail.getOrderPrice(), false, 2, 0));
		list.add(new QuestionRowItem("服务时长　:", String.valueOf(detail.getServiceTime()) + "分钟", false, 3, 0));
		// The address is the plain concatenation of province, city, region and street, with no
		// separators.
		list.add(new QuestionRowItem("坐诊地址　:", detail.getServiceProvince() + detail.getServiceCity() + detail.getServiceRegion() + detail.getServiceAddress(), false, 4, 0));
		containerView.bind(groups, this, null);
		containerView.update();
		// The order state picks the action set; any state not listed leaves stateArray null, so no
		// buttons are added.
		OtherOrderState[] stateArray = null;
		switch (detail.getOrderState()) {
			case PatientAppointments :
				stateArray = OrderStateGroups.cancelOrConfirmOrderStates;
				break;

			case DoctorConfirm :
				// 预约订单与其他订单可执行的操作不同
				if (((VisitOrderDetailActivity)getActivity()).orderChoice == OrderChoiceType.ReservationOrder) {
					stateArray = OrderStateGroups.cancelOnlyOrderStates;
				} else {
					stateArray = OrderStateGroups.cancelOrCompleteOrderStates;
				}
				break;

			case DoctorComplete :
				stateArray = OrderStateGroups.noOrderStates;
				break;
				
			default:
				break;
		}

		// A null or empty array skips button creation, so addButtonLayout becomes visible only
		// when at least one action exists.
		if (stateArray != null && stateArray.length != 0) {
			for (int i = 0; i < stateArray.length; i++) {
				Button button = new Button(getActivity(), null, R.style.button_style);
				// The DoctorComplete action gets the green style; every other action gets the gray
				// one.
				if(stateArray[i]==OtherOrderState.DoctorComplete){
					button.setBackgroundResource(R.drawable.button_click);
					button.setTextColor(getResources().getColor(R.color.common_green));
				}else{
					button.setBackgroundResource(R.drawable.button_click_gray);
					button.setTextColor(getActivity().getResources().getColor(R.color.index_button_gray));
				}
				button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
				button.setGravity(Gravity.CENTER);
				button.setText(stateArray[i].getDisplayName());
				// The 72dp width and 10dp right margin are converted to pixels with the screen
				// density, e.g. 72 × 2.0 = 144 px on a density-2 screen.
				LayoutParams lp = new LayoutParams((int) (72 * DisplayUtils.getDensity(getActivity())), LayoutParams.MATCH_PARENT);
				lp.setMargins(0, 0, (int) (10 * DisplayUtils.getDensity(getActivity())), 0);
				OtherOrderState currentState = stateArray[i];
				button.setOnClickListener(new OrderStateClickListener(this,currentState,detail));
				buttonLayout.addView(button, lp);
			}
			addButtonLayout.setVisibility(View.VISIBLE);
		}
		((VisitOrderDetailActivity)getActivity()).orderId = detail.getOrderID();
	}

	/**
	 * Must run before showOrderDetail, which writes to containerView, addButtonLayout and
	 * buttonLayout.
	 */
	private void initViews(View root) {
		containerView = (ContainerView) root.findViewById(R.id.mOrderDetailContainView);
		addButtonLayout = (RelativeLayout)root.findViewById(R.id.mOrderDetailAddBtnRaL);
		buttonLayout = (LinearLayout)root.findViewById(R.id.mOrderDetailAddBtnLiL);
		containerView.setMargin(0);
		bindProgressView(root);
	}

	@Override
	public void loadData() {
		// Asynchronous; the detail arrives later through OrderDetailHandler.
		statusDispatcher.loadOrderDetail(orderId);
	}
	
	/**
	 * Rows are display-only, so row clicks do nothing.
	 */
	@Override
	public void onRowClick(int position) {
	}

	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// Built here rather than in the constructor because getActivity() is only available once
		// the fragment is attached.
		statusDispatcher=new VisitStatusDispatcher(getActivity(),handler);
		// Assumes arguments were set, as newInstance does.
		orderId=getArguments().getLong("passdata", 0L);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_orderdetail, container, false);
		initViews(root);
		return root;
	}

}
