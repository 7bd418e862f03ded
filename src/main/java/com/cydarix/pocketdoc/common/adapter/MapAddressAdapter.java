/*
 * List adapter showing Baidu POI search results as rows of name and address inflated from
 * listview_mapaddress. setAddresses swaps in the caller's list, or an empty one for null, and
 * clear empties it; both refresh the list. getView reuses recycled rows through a view holder
 * stored as the row tag.
 */
package com.cydarix.pocketdoc.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.cydarix.pocketdoc.android.R;

import java.util.ArrayList;
import java.util.List;

public class MapAddressAdapter extends BaseAdapter {
	
	private List<PoiInfo> addresses = new ArrayList<PoiInfo>();
	
	private LayoutInflater inflater;
	/**
	 * The holder of the row being bound; getView sets it before initViewHolder and bindView read
	 * it, so those two can only run from inside getView.
	 */
	private AddressViewHolder holder;
	class AddressViewHolder{
		TextView addressText;
		TextView nameText;
	}

	public MapAddressAdapter(Context context){
		this.inflater = LayoutInflater.from(context);
	}
	private void bindView(int position){
		PoiInfo temp = addresses.get(position);
		holder.addressText.setText(temp.address);
		holder.nameText.setText(temp.name);
	}
	
	/**
	 * Empties the held list in place, so after setAddresses it also empties the very list the
	 * caller passed.
	 */
	public void clear(){
		addresses.clear();
		this.notifyDataSetChanged();
	}
	public void setAddresses(List<PoiInfo> addresses){
		if(addresses != null){
			this.addresses = addresses;
		}else{
			this.addresses = new ArrayList<PoiInfo>();
		}
		this.notifyDataSetChanged();
	}
	
	private void initViewHolder(View v,int position){
		holder.addressText = (TextView)v.findViewById(R.id.mAddressDetailTxt);
		holder.nameText = (TextView)v.findViewById(R.id.mAddressNameTxt);
		
	}
	
	@Override
	public int getCount() {
		return addresses.size();
	}

	@Override
	public Object getItem(int arg0) {
		return addresses.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listview_mapaddress, null);

			holder = new AddressViewHolder();
			
			this.initViewHolder(convertView, position);
			convertView.setTag(holder);
		}else{
			holder = (AddressViewHolder)convertView.getTag();
		}
		
		this.bindView(position);

		return convertView;
	}
}
