/*
 * Adapter that lists bound bank cards, each row showing the bank icon, a two-colour gradient
 * background, the bank name and a masked card number. getView inflates listview_bankview only for
 * new rows and caches the row's views in a CardHolder kept as the row's tag. It then points the
 * shared holder field at that row's holder before bindCard fills it from the card at that
 * position. bindCard therefore works only right after getView has set holder.
 */
package com.cydarix.pocketdoc.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.model.BindingCardInfo;
import com.cydarix.pocketdoc.utilities.ImageUtils;
import com.cydarix.pocketdoc.wallet.widget.GradientRelativeLayout;

import java.util.List;

/**
 * 绑定银行卡列表的适配器
 *
 */
public class BankCardAdapter extends BaseAdapter {
	private Context context;
	private List<BindingCardInfo> cards;
	private LayoutInflater inflater;
	/**
	 * Holder of the row currently being bound; overwritten on every getView call.
	 */
	private CardHolder holder;

	public BankCardAdapter(Context context,List<BindingCardInfo> cards) {
		this.inflater = LayoutInflater.from(context);
		this.cards=cards;
		this.context=context;
	}

	private void bindCard(int position) {
		BindingCardInfo card = this.cards.get(position);
		holder.bankIcon.setImageResource(ImageUtils.getBankIconRes(card.getBankType()));
		int[] colorIds = ImageUtils.getBankColors(card.getBankType());
		// A first colour id of 0 means no colour pair is known for this bank type, and the
		// background keeps whatever colours it already has.
		if (colorIds[0] != 0) {
			holder.background.setColors(context.getResources().getColor(colorIds[0]), context.getResources().getColor(colorIds[1]));
		}
		holder.cardNameText.setText(card.getBankName());
		// The card number is appended after a fixed prefix of three masked groups.
		holder.cardPhoneText.setText("**** **** **** "+card.getCardNumber());
	}
	
	private void initCardHolder(View view,int position){
		holder.background = (GradientRelativeLayout) view.findViewById(R.id.gradientlin);
		holder.bankIcon = (ImageView) view.findViewById(R.id.mBankImg);
		holder.cardNameText = (TextView) view.findViewById(R.id.mCardNameTxt);
		holder.cardTypeText = (TextView) view.findViewById(R.id.mCardTypeTxt);
		holder.cardPhoneText = (TextView) view.findViewById(R.id.mCardPhoneTxt);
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
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
				convertView = inflater.inflate(R.layout.listview_bankview, null);
				// New holders are made only for freshly inflated rows; recycled rows reuse the one
				// stored in their tag.
				this.holder = new CardHolder();
				initCardHolder(convertView, position);
				convertView.setTag(holder);
		} else {
			this.holder = (CardHolder) convertView.getTag();
		}
		this.bindCard(position);
		return convertView;
	}

	class CardHolder {
		GradientRelativeLayout background;
		ImageView bankIcon;
		TextView cardNameText, cardTypeText, cardPhoneText;
	}
}
