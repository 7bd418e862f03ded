/*
 * Lists the user's bound bank cards: initOther starts LoadCreditCardsTask on TaskExecutor, and
 * showCards puts a card list into bankListView through a fresh BankCardAdapter. The title bar's
 * right image is turned into an add icon and given an OpenAddCreditCardListener.
 */
package com.cydarix.pocketdoc.wallet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.activity.BaseActivity;
import com.cydarix.pocketdoc.model.BindingCardInfo;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.WeakHandler;
import com.cydarix.pocketdoc.wallet.adapter.BankCardAdapter;

import java.util.List;

/**
 * 类名：银行卡主页面
 */
public class CreditCardActivity extends BaseActivity {

	WeakHandler handler = new CreditCardMessageHandler(this, this);
	private ListView bankListView;

	/**
	 * Builds a new adapter on every call instead of updating the old one; bankListView must
	 * already have been found in initListener.
	 */
	final void showCards(List<BindingCardInfo> listCardInfo) {
		BankCardAdapter adapter = new BankCardAdapter(this,listCardInfo);
		bankListView.setAdapter(adapter);
	}

	private void loadCards() {
		TaskExecutor.execute(new LoadCreditCardsTask(this));
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_creditcard);
	}

	@Override
	protected void initData() {
		titleText.setText("银行卡管理");
		backView.setVisibility(View.VISIBLE);

		ImageView rightImg = (ImageView) findViewById(R.id.mRightImg);
		rightImg.setImageResource(R.drawable.add);
		rightImg.setVisibility(View.VISIBLE);

		rightImg.setOnClickListener(new OpenAddCreditCardListener(this));
	}

	@Override
	protected void initListener() {
		bankListView = (ListView) findViewById(R.id.mCreditCardBankLV);
	}

	@Override
	protected void initOther() {
		loadCards();
	}

}
