/*
 * Lists a doctor's orders as rows showing start time, patient name and full address, with chosen
 * positions drawn as separator rows from a second layout. A separator is an empty
 * ClinicScheduleSimplifyInfo appended to the stored list, with its index recorded in
 * separatorPositions. getItemViewType looks the index up there, and getView inflates and binds by
 * that type. The constructor and updateItems each append one separator, so three orders give a
 * separator at index 3 and a count of 4.
 */
package com.cydarix.pocketdoc.visitscheduling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.model.ClinicScheduleSimplifyInfo;
import com.cydarix.pocketdoc.utilities.DateUtils;

import java.util.List;
import java.util.TreeSet;

public class OrderListAdapter extends BaseAdapter {

	private List<ClinicScheduleSimplifyInfo> items;
	private LayoutInflater inflater;
	private OrderViewHolder holder;
	/**
	 * Indexes of separator entries; cleared whenever the list is replaced, since indexes from the
	 * old list would not apply to the new one.
	 */
	private TreeSet<Integer> separatorPositions = new TreeSet<Integer>();

	public OrderListAdapter(Context context,
			List<ClinicScheduleSimplifyInfo> items) {
		inflater = LayoutInflater.from(context);
		this.items = items;
		addSeparator();
	}

	class OrderViewHolder {

		TextView timeText;
		TextView userNameText;
		TextView addressText;
	}

	private void bindItem(int position) {
		ClinicScheduleSimplifyInfo appointment = items.get(position);

		holder.timeText.setText(DateUtils.formatDate(
				appointment.getBeginTime(), "HH:mm"));
		holder.userNameText.setText("患者:" + appointment.getPatientName());
		// Province, city, region and street are joined with no spaces between them.
		holder.addressText.setText("地址:" + appointment.getServiceProvince()
				+ appointment.getServiceCity() + appointment.getServiceRegion()
				+ appointment.getServiceAddress());
	}

	private void bindSeparator(View view, int position) {

	}

	private void bindViews(View view, int position) {
		holder.timeText = (TextView) view.findViewById(R.id.mOrderTimeTxt);
		holder.userNameText = (TextView) view
				.findViewById(R.id.mOrderUsernameTxt);
		holder.addressText = (TextView) view.findViewById(R.id.mOrderAddressTxt);
	}

	// Appends an empty entry at the end of the list that is shown as a separator row.
	public void addSeparator() {
		// Adds to the stored list object itself, so the caller's list also grows by one entry.
		items.add(new ClinicScheduleSimplifyInfo());
		// Index taken after the add, e.g. 3 when the list held three orders before.
		separatorPositions.add(items.size() - 1);
		notifyDataSetChanged();
	}

	public void updateItems(List<ClinicScheduleSimplifyInfo> lists) {
		items = lists;
		separatorPositions.clear();
		addSeparator();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		return separatorPositions.contains(position) ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		holder = new OrderViewHolder();
		int type = getItemViewType(position);
		if (convertView == null) {
			switch (type) {
			case 0:
				convertView = inflater.inflate(R.layout.listview_youyi_item,
						parent, false);
				bindViews(convertView, position);
				break;
			case 1:
				convertView = inflater.inflate(
						R.layout.listview_youyi_separator, parent, false);
				break;
			}
			// Separator rows are tagged with a holder whose text views stay null; bindSeparator
			// does not read them.
			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}

		switch (type) {
		case 0:
			bindItem(position);
			break;
		case 1:
			bindSeparator(convertView, position);
			break;
		}

		return convertView;
	}

	@Override
	public int getViewTypeCount() {

		// Must cover both values 0 and 1 returned by getItemViewType, so the list view only passes
		// back a recycled row built from the matching layout.
		return 2;
	}
}
