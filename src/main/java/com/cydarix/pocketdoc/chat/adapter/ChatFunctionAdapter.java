/*
 * Shows a list of titled icons, one recycled item view per TitledDrawable, setting the icon and
 * title from the entry at each position; item ids are positions.
 */
package com.cydarix.pocketdoc.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.model.TitledDrawable;

import java.util.List;

public class ChatFunctionAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Fixed from the list size at construction, so later changes to the list are not reflected in
	 * getCount.
	 */
	private int count = 0;
	private List<TitledDrawable> functions;

	public ChatFunctionAdapter(Context context, List<TitledDrawable> functions) {
		inflater = LayoutInflater.from(context);
		this.functions = functions;
		count = functions.size();
	}

	public int getCount() {
		return count;
	}

	public Object getItem(int position) {
		return functions.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TitledDrawable function = functions.get(position);
		ViewHolder holder;
		// A view is inflated only when there is none to recycle; the holder kept as its tag lets a
		// reused view skip the findViewById lookups.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.widget_chat_function_item, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.iconImageView);
			holder.name = (TextView) convertView.findViewById(R.id.nameTextView);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.icon.setImageDrawable(function.getIcon());
		holder.name.setText(function.getTitle());

		return convertView;
	}

	class ViewHolder {

		public ImageView icon;
		public TextView name;

	}
}
