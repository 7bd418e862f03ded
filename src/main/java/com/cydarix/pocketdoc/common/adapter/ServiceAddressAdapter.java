/*
 * List adapter for service addresses that inflates listview_address rows and reuses them through a
 * view holder kept as the row tag. Each row shows the address, with a tinted tag when it is the
 * default, plus a check mark for the selected address when showCheck is on. The row's edit area
 * reports taps through AddressEditClickListener.
 */
package com.cydarix.pocketdoc.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.widget.listener.ViewActionListener;
import com.cydarix.pocketdoc.model.ServiceAddress;

import java.util.List;

public class ServiceAddressAdapter extends BaseAdapter{

	private List<ServiceAddress> addresses;
	
	private LayoutInflater inflater;
	/**
	 * Shared by all rows; getView points it at the current row's holder just before bindView uses
	 * it.
	 */
	private ServiceAddressViewHolder holder;
	private ServiceAddress selectedAddress;
	private boolean showCheck;
	ViewActionListener listener;
	
	class ServiceAddressViewHolder{
		RelativeLayout editorLayout;
		TextView detailText;
		ImageView editorImg;
		ImageView selectImg;
	}

	public ServiceAddressAdapter(Context context,List<ServiceAddress> addresses,ViewActionListener listener,ServiceAddress selectedAddress,Boolean showCheck){
		this.addresses = addresses;
		this.inflater = LayoutInflater.from(context);
		this.listener = listener;
		this.selectedAddress = selectedAddress;
		// Unboxes the Boolean argument, so passing null throws NullPointerException.
		this.showCheck = showCheck;
	}
	private void bindView(int position){
		ServiceAddress temp = addresses.get(position);
		// Bound on every call, so a recycled row opens its current address.
		holder.editorLayout.setOnClickListener(new AddressEditClickListener(this,position));
		String address ="";
		// With showCheck off the mark is GONE and frees its space. Otherwise only the row whose ID
		// equals the selected address's ID shows it, and the other rows are INVISIBLE and keep the
		// space.
		if(!showCheck){
			holder.selectImg.setVisibility(View.GONE);
		}else if(selectedAddress !=null){
			if(temp.getServiceAddressID().equals(selectedAddress.getServiceAddressID())){
				holder.selectImg.setVisibility(View.VISIBLE);
			}else{
				holder.selectImg.setVisibility(View.INVISIBLE);
			}
		}else{
			holder.selectImg.setVisibility(View.INVISIBLE);
		}
		if(temp.getIsDefault()){
			address = "[ 默认 ]"+temp.getServiceAddress();
			
			Spannable styledAddress = new SpannableString(address);
			// Characters 0 to 6 cover exactly the six-character default tag, so only the tag is
			// tinted; EXCLUSIVE_INCLUSIVE lets text typed at its end take the color.
			styledAddress.setSpan(new ForegroundColorSpan(Color.rgb(96, 190, 185)), 0, 6,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			holder.detailText.setText(styledAddress);
		}else{
			address = temp.getServiceAddress();
			holder.detailText.setText(address);
		}
	}
	
	private void initViewHolder(View v,int position){
		holder.editorLayout = (RelativeLayout)v.findViewById(R.id.mAddressEditorLayout);
		holder.detailText = (TextView)v.findViewById(R.id.mAddressDetailTxt);
		holder.editorImg =(ImageView)v.findViewById(R.id.mAddressEditorImg);
		holder.selectImg = (ImageView)v.findViewById(R.id.mSelectAddressImg);
	}
	
	/**
	 * Replaces the selection and redraws, so the check mark moves to the row with the matching ID.
	 */
	public void setSelectedAddress(ServiceAddress address){
		this.selectedAddress = address;
		this.notifyDataSetChanged();
	}
	public void setAddresses(List<ServiceAddress> addresses){
		this.addresses = addresses;
		this.notifyDataSetChanged();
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
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listview_address, null);

			holder = new ServiceAddressViewHolder();
			
			this.initViewHolder(convertView, position);
			convertView.setTag(holder);
		}else{
			holder = (ServiceAddressViewHolder)convertView.getTag();
		}
		
		this.bindView(position);

		return convertView;
	}
}
