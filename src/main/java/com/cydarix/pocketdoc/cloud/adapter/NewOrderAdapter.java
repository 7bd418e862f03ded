/*
 * Shows one row per LeaSubmitOrder with its update time, payment price and question title. getView
 * reuses rows through a tagged holder kept in a field, which initViews fills on first inflate and
 * bindData reads on every call.
 */
package com.cydarix.pocketdoc.cloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.model.LeaSubmitOrder;
import com.cydarix.pocketdoc.utilities.DateUtils;

import java.util.List;

public class NewOrderAdapter extends BaseAdapter {

	/**
	 * 上下文
	 */
	Context context;
	LayoutInflater inflater;
	/**
	 * Not null-checked, so the constructor needs a real list or getCount throws.
	 */
	private List<LeaSubmitOrder> orders;
	private NewOrderHolder holder;

	public NewOrderAdapter(Context context, List<LeaSubmitOrder> orders) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.orders = orders;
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
		// The fresh holder is only used when a new row is inflated; on reuse it is replaced by the
		// one stored in the row's tag.
		holder = new NewOrderHolder();
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listview_neworder, null);
			// initViews writes into the holder field, so the holder must exist before this call
			// and be tagged only afterwards.
			initViews(convertView, position);
			convertView.setTag(holder);
		} else {
			holder = (NewOrderHolder) convertView.getTag();
		}
		bindData(position);
		return convertView;
	}

	private void initViews(View v, int position) {
		holder.dateText = (TextView) v.findViewById(R.id.mNewOrderDateTxt);
		holder.moneyText = (TextView) v.findViewById(R.id.mNewOrderMoneyTxt);
		holder.titleText = (TextView) v.findViewById(R.id.mNewOrderTitleTxt);

	}

	private void bindData(int position) {
		LeaSubmitOrder mLeaSubmitOrder = orders.get(position);
		// Formats to minutes, so two updates within the same minute show the same text.
		holder.dateText.setText(DateUtils.formatDate(mLeaSubmitOrder.getUpdateTime(),"yyyy-MM-dd HH:mm"));
		// The price is shown as its plain string value, with no currency symbol or rounding
		// applied here.
		holder.moneyText.setText(String.valueOf(mLeaSubmitOrder.getPayMentPrice()));
		holder.titleText.setText(mLeaSubmitOrder.getQuestionTitle());



	}

	class NewOrderHolder {
		TextView dateText;
		TextView moneyText;
		TextView titleText;

	}

}
