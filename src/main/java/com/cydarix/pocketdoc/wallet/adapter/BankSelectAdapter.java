/*
 * Adapter for the bank-card pick list in a popup, showing each card's bank icon and name in a
 * CheckedTextView. Only the row whose position equals selectedIndex is checked, and
 * setSelectedIndex changes it and calls notifyDataSetChanged so visible rows rebind. Rows are
 * inflated from the caller's layoutResId, which must contain checkTV and mBankImg. getView sets
 * the shared holder field right before bindItem reads it.
 */
package com.cydarix.pocketdoc.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.model.BindingCardInfo;
import com.cydarix.pocketdoc.utilities.ImageUtils;

import java.util.List;

/**
 * 银行卡下拉列表适配器
 *
 */
public class BankSelectAdapter extends BaseAdapter {
	/**
	 * Position of the checked row; a value outside 0 to size-1 leaves every row unchecked.
	 */
	private int selectedIndex;
	private List<BindingCardInfo> cards;
	LayoutInflater inflater;
	int layoutResId;// 弹出选择层的布局
	BankSelectHolder holder;
	Context context;

	/**
	 * 构造函数
	 * @param context
	 * @param layoutResId		 弹出选择层的布局资源Id
	 * @param selectedIndex		 最后选择的项序号
	 * @param cards				 绑定卡数据
	 */
	public BankSelectAdapter(Context context, int layoutResId,int selectedIndex,List<BindingCardInfo> cards) {
		this.context = context;
		this.layoutResId = layoutResId;
		this.inflater = LayoutInflater.from(context);
		this.selectedIndex=selectedIndex;
		this.cards=cards;
	}


	/**
	 * 绑定数据
	 * @param position
	 */
	private void bindItem(int position) {
		BindingCardInfo card=this.cards.get(position);
		holder.bankIcon.setImageResource(ImageUtils.getBankIconRes(card.getBankType()));
		// Both branches set the state because a recycled row keeps the checked state of the
		// position it showed before.
		if(selectedIndex==position){
		holder.checkedText.setChecked(true);
		}else{
		holder.checkedText.setChecked(false);
		}
		
		holder.checkedText.setText(card.getBankName());
	}

	/**
	 * 设置当前选择项索引 
	 * @param selectedIndex
	 */
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
		// Makes the list call getView for its visible rows, so the new check mark appears and the
		// old one is cleared.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return cards.size();
	}

	@Override
	public Object getItem(int position) {
		return cards.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) { // if it's not recycled, initialize some
			// attributes
			convertView = inflater.inflate(
					layoutResId, null);
			holder = new BankSelectHolder();
			holder.checkedText = (CheckedTextView) convertView.findViewById(R.id.checkTV);
			holder.bankIcon=(ImageView)convertView.findViewById(R.id.mBankImg);
			convertView.setTag(holder);
		} else {
			holder = (BankSelectHolder) convertView.getTag();
		}
		this.bindItem(position);
		return convertView;
	}

	class BankSelectHolder {
		CheckedTextView checkedText;
		ImageView bankIcon;
	}
}
