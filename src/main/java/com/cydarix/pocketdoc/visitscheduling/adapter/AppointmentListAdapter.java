/*
 * Supplies a ListView with one row per clinic schedule entry, showing its start time, the
 * doctor-side description of its order state and its service address. getView either inflates a
 * new row and looks up its three text views into a fresh holder, or reuses the holder tagged on a
 * recycled row. bindData then fills that holder, so the shared holder field must be set by getView
 * before bindViews or bindData run.
 */
package com.cydarix.pocketdoc.visitscheduling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.model.ClinicScheduleDetailSimplifyInfo;
import com.cydarix.pocketdoc.utilities.DateUtils;

import java.util.List;

public class AppointmentListAdapter extends BaseAdapter {

	private List<ClinicScheduleDetailSimplifyInfo> appointments;
	private LayoutInflater inflater;
	private AppointmentViewHolder holder;

	class AppointmentViewHolder {
		TextView timeText;
		TextView statusText;
		TextView addressText;
	}

	public AppointmentListAdapter(Context context,
			List<ClinicScheduleDetailSimplifyInfo> appointments) {
		inflater = LayoutInflater.from(context);
		this.appointments = appointments;
	}

	private void bindViews(View view, int position) {

		holder.timeText = (TextView) view
				.findViewById(R.id.mAppointmenTimeTxt);
		holder.statusText = (TextView) view
				.findViewById(R.id.misAppointmenTxt);
		holder.addressText = (TextView) view.findViewById(R.id.mAddressTxt);
	}

	/**
	 * Reads the entry at position and writes into whichever holder getView last assigned; a
	 * beginTime formatted with "HH:mm" shows, for example, 09:05.
	 */
	private void bindData(int position) {
		ClinicScheduleDetailSimplifyInfo appointment = appointments
				.get(position);

		holder.timeText.setText(DateUtils.formatDate(
				appointment.getBeginTime(), "HH:mm"));
		holder.statusText.setText(appointment.getOrderState()
				.getDoctorStateDescription());
		holder.addressText.setText(appointment.getServiceAddress());

	}

	/**
	 * Removes by index from the stored list, which is the same object the caller passed in or last
	 * supplied, then asks the list view to redraw.
	 */
	public void removeItem(int position) {
		if (appointments != null) {
			appointments.remove(position);
			notifyDataSetChanged();
		}

	}

	/**
	 * Keeps the given reference rather than a copy, so later outside changes to the list appear on
	 * the next redraw.
	 */
	public void updateItems(List<ClinicScheduleDetailSimplifyInfo> lists) {
		appointments = lists;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return appointments.size();
	}

	@Override
	public Object getItem(int position) {
		return appointments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listview_appointment, null);
			holder = new AppointmentViewHolder();
			bindViews(convertView, position);
			convertView.setTag(holder);
		} else {
			holder = (AppointmentViewHolder) convertView.getTag();
		}
		bindData(position);

		return convertView;
	}
}
