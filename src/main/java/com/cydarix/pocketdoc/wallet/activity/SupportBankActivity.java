/*
 * Shows the supported-bank screen from its layout with a title and a back button, and registers no
 * listeners of its own.
 */
package com.cydarix.pocketdoc.wallet.activity;

import android.view.View;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.activity.BaseActivity;

/**
 * 类名：支持银行页面
 */
public class SupportBankActivity extends BaseActivity {

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_supportbank);
	}

	@Override
	protected void initData() {
		titleText.setText("支持银行");
		backView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void initOther() {
	}

}
