/*
 * Adapter for a string array of options that inflates the caller's layout and reuses rows through
 * a view holder tag. In highlight mode it strips the row's compound drawables and colors the entry
 * equal to highlightValue green and the others black. Otherwise it checks the CheckedTextView only
 * at selectedIndex.
 */
package com.cydarix.pocketdoc.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.utilities.Validator;

/*
 * single selectable string options
 */
public class StringOptionAdapter extends BaseAdapter{

	String[] items;
	/**
	 * Private and set nowhere in this class, so it stays 0, and outside highlight mode the first
	 * row is the checked one.
	 */
	private int selectedIndex;
	private boolean highlightMode;
	private String highlightValue;
	Context context;
	int layoutResId;
	LayoutInflater inflater;
	
	class OptionViewHolder{
		CheckedTextView checkText;
		ImageView iconImg;
	}

	public StringOptionAdapter(Context context,int layoutResId,String[] items,boolean highlightMode){
		this.context  = context;
		this.layoutResId = layoutResId;
		this.inflater = LayoutInflater.from(context);
		// A null array becomes an empty one, so getCount returns 0 instead of failing.
		this.items = items == null?new String[0]:items;
		this.highlightMode = highlightMode;
	}
	
	public StringOptionAdapter(Context context, int layoutResId, String[] items, boolean highlightMode, String value){
		this.context  = context;
		this.layoutResId = layoutResId;
		this.inflater = LayoutInflater.from(context);
		this.items = items == null?new String[0]:items;
		this.highlightMode = highlightMode;
		this.highlightValue = value;
	}
	
	
	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int arg0) {
		return items[arg0];
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OptionViewHolder holder;
		if(convertView == null){
			convertView = inflater.inflate(layoutResId, null);
			holder = new OptionViewHolder();
			// The layout passed in must hold a CheckedTextView with id checkTV, since every row
			// casts it and uses it.
			holder.checkText = (CheckedTextView)convertView.findViewById(R.id.checkTV);
			holder.iconImg = (ImageView)convertView.findViewById(R.id.mBankImg);
			convertView.setTag(holder);
		}else{
			holder = (OptionViewHolder)convertView.getTag();
		}
		if(highlightMode){
			holder.checkText.setCompoundDrawables(null, null, null, null);
			// When Validator.isNotEmpty rejects highlightValue no color is set, so a recycled row
			// keeps the color it had before.
			if(Validator.isNotEmpty(highlightValue)){
			    if(items[position].equals(highlightValue)){
			       holder.checkText.setTextColor(context.getResources().getColor(R.color.common_green));
			    }else{
			       holder.checkText.setTextColor(context.getResources().getColor(R.color.black));
			    }
			}
		}else if(selectedIndex == position){
			holder.checkText.setChecked(true);
		}else{
			holder.checkText.setChecked(false);
		}
		holder.checkText.setText(items[position]);      
		
		return convertView;
	}

}
