/*
 * Sets up the add-bank-card screen: the title and back button, an underlined bank-list link, and
 * click listeners for that link and the next-step area, each listener built with this activity.
 */
package com.cydarix.pocketdoc.wallet.activity;

import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.activity.BaseActivity;

/**
 * 类名：添加银行卡页面
 */
public class AddCreditCardActivity extends BaseActivity {

	private TextView bankText;
	private RelativeLayout nextLayout;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_addcreditcard);
	}

	@Override
	protected void initData() {
		titleText.setText("添加银行卡");
		backView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void initListener() {

		bankText = (TextView) findViewById(R.id.mAmountBankTxt);
		nextLayout = (RelativeLayout) findViewById(R.id.mAddCreditCardNextLayout);

		// Paint.setFlags replaces the paint's existing flags rather than adding one, so afterwards
		// only the underline flag is set.
		bankText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

		bankText.setOnClickListener(new SupportBankClickListener(this));
		nextLayout.setOnClickListener(new AddCardNoopClickListener(this));
	}

	@Override
	protected void initOther() {
	}

}
