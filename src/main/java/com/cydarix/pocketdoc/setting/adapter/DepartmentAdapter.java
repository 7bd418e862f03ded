/*
 * List adapter that shows each Department's name in a CheckedTextView row. The caller's list is
 * kept by reference, so the count and items follow its current contents.
 */
package com.cydarix.pocketdoc.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.model.Department;

import java.util.List;

public class DepartmentAdapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	private List<Department> departments;

	public DepartmentAdapter(Context context, List<Department> departments) {
		this.context = context;
		this.departments = departments;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return this.departments.size();
	}

	@Override
	public Object getItem(int position) {
		return this.departments.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The item id is only the position, so ids do not stay stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = new ViewHolder();
		// New rows inflate popup_item with no parent and store their holder in the view's tag.
		// Recycled rows get their holder back from that tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.popup_item, null);
			viewHolder.checkedText = (CheckedTextView) convertView.findViewById(R.id.checkTV);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Compound drawables are cleared on every bind, so a recycled row never keeps icons set on
		// it elsewhere.
		viewHolder.checkedText.setCompoundDrawables(null, null, null, null);
		viewHolder.checkedText.setText(departments.get(position).getDepartmentName());
		return convertView;
	}

	class ViewHolder {
		CheckedTextView checkedText;
	}
}
