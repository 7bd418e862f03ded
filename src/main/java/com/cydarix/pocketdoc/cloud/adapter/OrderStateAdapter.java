/*
 * Lists an order's status records as a timeline: the row at position 0 gets the active icon and
 * green text, and every other row gets the inactive icon and gray text. Each row measures itself
 * and stretches the icon to the row's height so the icons join into a continuous line.
 */
package com.cydarix.pocketdoc.cloud.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.model.OrderStateRecord;
import com.cydarix.pocketdoc.utilities.DateUtils;

import java.util.List;

public class OrderStateAdapter extends BaseAdapter {

	private Context context;
	private List<OrderStateRecord> records;
	private LayoutInflater inflater;
	private OrderStateHolder holder;

	public OrderStateAdapter(Context context, List<OrderStateRecord> records) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.records = records;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new OrderStateHolder();
			convertView = inflater.inflate(R.layout.list_cloudorderstate, null);
			holder.stateIcon = (ImageView) convertView.findViewById(R.id.mStateIcon);
			holder.stateName = (TextView) convertView.findViewById(R.id.mStateName);
			holder.dateText = (TextView) convertView.findViewById(R.id.mDate);
			convertView.setTag(holder);
		} else {
			holder = (OrderStateHolder) convertView.getTag();
		}
		// A spec of 0 is MeasureSpec.UNSPECIFIED, so the row reports its natural content height,
		// which is then copied onto the icon.
		convertView.measure(0, 0);
		int h = convertView.getMeasuredHeight();
		ViewGroup.LayoutParams linearParams = holder.stateIcon.getLayoutParams();
		linearParams.height = h;
		holder.stateIcon.setLayoutParams(linearParams);
		// Both branches set icon and colors because a recycled row may carry the other state's
		// styling.
		if (position == 0) {
			holder.stateIcon.setBackgroundResource(R.drawable.ic_cloudorderpro);
			holder.stateName.setTextColor(context.getResources().getColor(
					R.color.common_green));
			holder.dateText.setTextColor(context.getResources().getColor(
					R.color.common_green));
		} else {
			holder.stateIcon.setBackgroundResource(R.drawable.ic_cloudorderpro_d);
			holder.stateName.setTextColor(Color.GRAY);
			holder.dateText.setTextColor(Color.GRAY);
		}
		// Shows the display name of the record's status, not the raw status value.
		holder.stateName.setText(records.get(position).getOrderStatus()
				.getDisplayName());
		holder.dateText.setText(DateUtils.formatDate(
				records.get(position).getRecordTime(), "yyyy-MM-dd HH:mm:ss"));
		return convertView;
	}

	class OrderStateHolder {
		public ImageView stateIcon;
		public TextView stateName, dateText;
	}

}
