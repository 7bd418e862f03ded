/*
 * Shows a doctor's service orders as rows with date, time, patient, state description and full
 * address, plus a strip of action buttons chosen by the order's state. getView inflates a row or
 * reuses a recycled one through the shared holder field, then bindData fills it and rebuilds the
 * buttons. Each button carries a ServiceClickListener holding its target state and the row
 * position, and clicks reach the ServiceSelectListener given to the constructor. choiceType only
 * changes which buttons appear for orders the doctor has confirmed.
 */
package com.cydarix.pocketdoc.visitscheduling.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.enums.OrderChoiceType;
import com.cydarix.pocketdoc.global.OrderStateGroups;
import com.cydarix.pocketdoc.model.ClinicScheduleSimplifyInfo;
import com.cydarix.pocketdoc.model.OtherOrderState;
import com.cydarix.pocketdoc.utilities.DateUtils;
import com.cydarix.pocketdoc.utilities.DisplayUtils;
import com.cydarix.pocketdoc.visitscheduling.callback.ServiceSelectListener;

import java.util.List;

public class ServiceListAdapter extends BaseAdapter {
	/**
	 * Package-private so that ServiceClickListener can call it directly.
	 */
	ServiceSelectListener listener;
	private Context context;
	private LayoutInflater inflater;
	private ServiceViewHolder holder;
	private List<ClinicScheduleSimplifyInfo> orders;
	private OrderChoiceType choiceType;

	public ServiceListAdapter(Context context,
			List<ClinicScheduleSimplifyInfo> orders,
			ServiceSelectListener listener, OrderChoiceType choiceType) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.orders = orders;
		this.listener = listener;
		this.choiceType = choiceType;
	}

	class ServiceViewHolder {
		TextView dateText;
		TextView nameText;
		TextView stateText;
		TextView timeText;
		TextView addressText;
		LinearLayout buttonContainer;
		RelativeLayout serviceRow;
	}

	private void bindViews(View view, int position) {
		holder.stateText = (TextView) view.findViewById(R.id.mServiceStateTxt);
		holder.nameText = (TextView) view.findViewById(R.id.mServiceNameTxt);
		holder.timeText = (TextView) view.findViewById(R.id.mServiceTimeTxt);
		holder.addressText = (TextView) view
				.findViewById(R.id.mServiceAddressTxt);
		holder.buttonContainer = (LinearLayout) view
				.findViewById(R.id.mAddButtonLin);
		holder.dateText = (TextView) view.findViewById(R.id.mServicedateTxt);
		holder.serviceRow = (RelativeLayout) view.findViewById(R.id.mServiceRL);
	}

	private void bindData(int position) {

		// A recycled row still holds the buttons of the order it showed before, so they are
		// removed before new ones are added.
		holder.buttonContainer.removeAllViews();
		holder.stateText.setText("");
		ClinicScheduleSimplifyInfo order = orders.get(position);

		OtherOrderState[] stateList = null;
		holder.nameText.setText((order.getPatientName()));
		holder.stateText.setText(order.getOrderState()
				.getDoctorStateDescription());

		holder.dateText.setText(DateUtils.formatDate(order.getClinicDate(),
				"yyyy-MM-dd"));
		holder.timeText.setText(DateUtils.formatDate(order.getBeginTime(),
				"HH:mm"));
		holder.addressText.setText(order.getServiceProvince()
				+ order.getServiceCity() + order.getServiceRegion()
				+ order.getServiceAddress());
		// Reset because a recycled row may have been hidden by the default case below.
		holder.serviceRow.setVisibility(View.VISIBLE);
		// PatientAppointments uses refusedOrConfirmOrderStates, DoctorConfirm uses
		// cancelOnlyOrderStates when choiceType is ReservationOrder and
		// cancelOrCompleteOrderStates otherwise, DoctorComplete uses noOrderStates, and any other
		// state hides serviceRow and adds no buttons.
		switch (order.getOrderState()) {
		case PatientAppointments:
			stateList = OrderStateGroups.refusedOrConfirmOrderStates;
			break;
		case DoctorConfirm:

			if (choiceType == OrderChoiceType.ReservationOrder) {
				stateList = OrderStateGroups.cancelOnlyOrderStates;
			} else {
				stateList = OrderStateGroups.cancelOrCompleteOrderStates;
			}
			break;
		case DoctorComplete:
			stateList = OrderStateGroups.noOrderStates;
			break;
		default:
			holder.serviceRow.setVisibility(View.GONE);
			break;
		}
		if (stateList != null) {
			for (int i = 0; i < stateList.length; i++) {
				Button btn = new Button(context, null, R.style.button_style);
				// Only a DoctorComplete button gets the green background and text; every other
				// state is drawn gray.
				if (stateList[i] == OtherOrderState.DoctorComplete) {
					btn.setBackgroundResource(R.drawable.button_click);
					btn.setTextColor(context.getResources().getColor(
							R.color.common_green));

				} else {
					btn.setBackgroundResource(R.drawable.button_click_gray);
					btn.setTextColor(context.getResources()
							.getColor(R.color.index_button_gray));
				}

				btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
				btn.setGravity(Gravity.CENTER);
				btn.setText(stateList[i].getDisplayName());
				// Sizes are given in dp and scaled by screen density: at density 2.0 each button
				// is 144 px wide, fills the container's height and keeps a 20 px gap on its right.
				LayoutParams lp = new LayoutParams(
						(int) (72 * DisplayUtils.getDensity(context)),
						LayoutParams.MATCH_PARENT);
				lp.setMargins(0, 0, (int) (10 * DisplayUtils.getDensity(context)), 0);
				// Captures this button's state and the row's position so the click reports both
				// which order and which action.
				btn.setOnClickListener(new ServiceClickListener(this,
						stateList[i], position));
				holder.buttonContainer.addView(btn, lp);
			}
		}
	}

	public void removeItem(int position) {
		// Removes from the stored list object, so the caller's list shrinks too; an index outside
		// the list throws from List.remove.
		orders.remove(position);
		notifyDataSetChanged();

	}

	public void updateItems(List<ClinicScheduleSimplifyInfo> lists) {
		// Keeps the given reference rather than a copy.
		orders = lists;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The holder field is set on both branches before bindData, which reads it to find the
		// row's views.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listview_service, parent,
					false);
			holder = new ServiceViewHolder();
			bindViews(convertView, position);
			convertView.setTag(holder);
		} else {
			holder = (ServiceViewHolder) convertView.getTag();
		}
		bindData(position);

		return convertView;
	}
}
