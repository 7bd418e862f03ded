/*
 * Fills a grid or list with face icons given by drawable resource names. Each string in the list
 * is looked up as a drawable in the app's package and shown in a recycled item view, and item ids
 * are just positions.
 */
package com.cydarix.pocketdoc.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cydarix.pocketdoc.android.R;

import java.util.List;

public class ChatFaceAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	/**
	 * Taken once from the list size in the constructor, so items added to or removed from the list
	 * later are not counted.
	 */
	private int count = 0;
	private List<String> faces;

	public ChatFaceAdapter(Context context, List<String> faces) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.faces = faces;
		count = faces.size();
	}

	public int getCount() {
		return count;
	}

	public Object getItem(int position) {
		return faces.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		String faceFileName = faces.get(position);
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.widget_chat_face_item, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.itemImage);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The name is resolved as a drawable in this app's package; getIdentifier returns 0 when
		// no drawable has that name.
		int faceId = context.getResources().getIdentifier(faceFileName, "drawable", context.getPackageName());
		holder.icon.setImageResource(faceId);

		return convertView;
	}

	class ViewHolder {
		public ImageView icon;
	}
}
