/*
 * Dialog listing bound bank cards for selection, with an extra row for adding a card. onCreate
 * sets the content view before setupViews, which looks up its views. setupViews wires in a
 * BankSelectAdapter, a BankItemClickListener and an AddCardClickListener, and those listeners
 * reach back into the package-visible listener and adapter fields.
 */
package com.cydarix.pocketdoc.wallet.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.model.BindingCardInfo;
import com.cydarix.pocketdoc.utilities.DisplayUtils;
import com.cydarix.pocketdoc.wallet.adapter.BankSelectAdapter;

import java.util.List;

/**
 * 银行卡选择对话窗
 *
 */
public class BankDialog extends Dialog {
	private Context context;
	private ListView listView;
	/**
	 * Receives the picked card or the add-card request; the one-argument constructor leaves it
	 * unset.
	 */
	BankSelectListener listener;
	BankSelectAdapter adapter;
	private long cardId;
	private List<BindingCardInfo> cards;
	private LinearLayout addCardLayout;

	public interface BankSelectListener {
		public void onBankSelected(BindingCardInfo card);

		public void addCard();
	}

	public BankDialog(Context context) {
		super(context);
	}

	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param listener
	 * @param cardId		当前选择定的卡Id(用于显示时的初始选择项)
	 * @param cards			绑定的卡列表
	 */
	public BankDialog(Context context, BankSelectListener listener,
			long cardId, List<BindingCardInfo> cards) {
		super(context);
		this.context = context;
		this.listener = listener;
		this.cardId = cardId;
		this.cards = cards;
	}
	
	/**
	 * 事件绑定
	 */
	private void setupViews(){
		this.listView = (ListView) findViewById(R.id.mCommonLv);
		this.addCardLayout = (LinearLayout) findViewById(R.id.mAddCardLayout);
		
		ViewGroup.LayoutParams listParams = listView.getLayoutParams();
		// Position of the card whose id equals cardId, passed as the adapter's checked index; if
		// no card matches, it ends at cards.size(), so no row is checked.
		int index=0;
		for(;index<cards.size();index++){
			if(cards.get(index).getCardID()==cardId)
				break;
		}
		
		// With fewer than four cards the list shrinks to 50 dp per card, so 3 cards at density 2.0
		// give 300 px; with four or more cards the layout's own height is kept.
		if (this.cards.size() < 4) {
			listParams.height = (int) (DisplayUtils.getDensity(context) * 50
					* this.cards.size());
		}
		listView.setLayoutParams(listParams);
		adapter = new BankSelectAdapter(context, R.layout.popup_item,index,cards);
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(new BankItemClickListener(this));
		
		addCardLayout.setOnClickListener(new AddCardClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.dialog_bank);
		setupViews();
	}
}
