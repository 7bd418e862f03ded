/*
 * Takes the payment password for a withdrawal and reacts to the verdict. initOther reads the card
 * id and the amount in cents from the intent, shows the amount, and either opens the
 * PasswordKeyboard or, if no payment password exists yet, shows a tip that leads to setting one. A
 * complete entry arrives in onPasswordEntered, which starts VerifyPayPasswordTask; handleResult
 * then shows success, shows a password error, or closes the screen. onNewIntent restores the entry
 * state for another attempt.
 */
package com.cydarix.pocketdoc.wallet.activity;

import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.activity.BaseActivity;
import com.cydarix.pocketdoc.common.adapter.InputPasswordAdapter;
import com.cydarix.pocketdoc.enums.DrawCashResult;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.ReturnResult;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;
import com.cydarix.pocketdoc.wallet.widget.PasswordKeyboard;

public class KeyActivity extends BaseActivity implements
		PasswordKeyboard.PasswordListener {

	PasswordKeyboard passwordInput;
	private GridView keyGrid;
	private ImageView deleteImage;
	private TextView amountText;

	LinearLayout tipLayout;
	LinearLayout errorLayout;
	private LinearLayout correctLayout;
	LinearLayout passwordTipLayout;

	private TextView errorTitleText;

	Button forgetButton;
	Button reinputButton;
	Button lockCloseButton;

	KeyboardView keyboard;

	long cardId;
	int withdrawAmount;
	WeakHandler handler = new KeyMessageHandler(this, this);

	/**
	 * On ApplicationSuccess the success panel shows and DelayedWalletRedirectTask runs on its own
	 * thread; ExceedLimit and InsufficientBalance toast the result's display name and finish; any
	 * other result changes nothing.
	 */
	void handleResult(ReturnResult result) {
		String wrongPasswordInfo = result.getValue(
				"wrongPasswordInfo", String.class);
		DrawCashResult drawCashResult = result.getValue(
				"drawCashResult", DrawCashResult.class);
		switch (drawCashResult) {
		case ApplicationSuccess: // 申请提现成功
			correctLayout.setVisibility(View.VISIBLE);
			new Thread(new DelayedWalletRedirectTask(this)).start();
			break;
		case PasswordError:
			errorTitleText.setText(wrongPasswordInfo);
			// A message containing "锁定" leaves only the close button; any other error offers the
			// forget and re-enter buttons. All three listeners are set either way, hidden buttons
			// included.
			if (wrongPasswordInfo.contains("锁定")) {
				lockCloseButton.setVisibility(View.VISIBLE);
				forgetButton.setVisibility(View.GONE);
				reinputButton.setVisibility(View.GONE);
			} else {
				lockCloseButton.setVisibility(View.GONE);
				forgetButton.setVisibility(View.VISIBLE);
				reinputButton.setVisibility(View.VISIBLE);
			}
			errorLayout.setVisibility(View.VISIBLE);
			lockCloseButton.setOnClickListener(new KeyCloseClickListener(this));
			forgetButton.setOnClickListener(new OpenForgetPasswordListener(this));
			reinputButton.setOnClickListener(new ToggleKeyboardClickListener(this));
			break;
		case ExceedLimit:
			ToastUtils.showToast(this, drawCashResult.getDisplayName());
			finish();
			break;
		case InsufficientBalance:
			ToastUtils.showToast(this, drawCashResult.getDisplayName());
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_key);
		showTitle = false;
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initListener() {
		tipLayout = (LinearLayout) findViewById(R.id.mKeyInPutTipLiL);
		errorLayout = (LinearLayout) findViewById(R.id.mKeyPasswordErrorLayout);
		correctLayout = (LinearLayout) findViewById(R.id.mKeyPasswordCorrectLayout);
		passwordTipLayout = (LinearLayout) findViewById(R.id.mKeyPasswordTipLayout);
		keyboard = (KeyboardView) findViewById(R.id.mKeyboardView);
		keyGrid = (GridView) findViewById(R.id.mKeyPayGV);
		deleteImage = (ImageView) findViewById(R.id.mKeyPayDeleteImg);
		deleteImage.setOnClickListener(new KeyFinishClickListener(this));
		

		errorTitleText = (TextView) findViewById(R.id.mKeyErrorTitleTxt);

		amountText = (TextView) findViewById(R.id.mKeyWithdrawAmountTxt);

		forgetButton = (Button) findViewById(R.id.mKeyForgetBtn);

		reinputButton = (Button) findViewById(R.id.mKeyReinputBtn);

		lockCloseButton = (Button) findViewById(R.id.mKeyLockCloseBtn);
	}
	
	@Override
	public void onPasswordEntered(String password) {
		tipLayout.setVisibility(View.INVISIBLE);

		passwordInput.hideKeyboard();

		showLoading();
		
		TaskExecutor.execute(new VerifyPayPasswordTask(this,password));
	}

	@Override
	protected void initOther() {


		// Missing extras fall back to a card id of 0 and an amount of 0.
		cardId = getIntent().getLongExtra("cardID", 0L);
		withdrawAmount = getIntent().getIntExtra("withdrawAmount", 0);

		// withdrawAmount is in cents: 12345 shows "￥123.45", while 1000 shows "￥10.0" because the
		// double is printed as is.
		amountText.setText("￥" + withdrawAmount / 100.0);

		InputPasswordAdapter gridAdapter = new InputPasswordAdapter(this);
		keyGrid.setAdapter(gridAdapter);

		// The guard keeps one keyboard for the activity's lifetime; onNewIntent reuses it, so
		// initOther must have run before a new intent arrives.
		if (passwordInput == null) {
			passwordInput = new PasswordKeyboard(this, this, keyGrid);
		}


		if (IUEApplication.getDoctorSetting().getExistPayPassword()) {
			passwordInput.showKeyboard();
		} else {
			tipLayout.setVisibility(View.INVISIBLE);
			passwordTipLayout.setVisibility(View.VISIBLE);
			passwordTipLayout.setOnClickListener(new OpenSettingPasswordListener(this));
		}

	}

	@Override
	public void onBackPressed() {
		// Back is ignored while the input tip is on screen, that is, until a password has been
		// entered or the no-password tip has replaced it.
		if (!tipLayout.isShown()) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Puts the panels back into the entry state before reopening the keyboard for a new
		// attempt.
		tipLayout.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.INVISIBLE);
		passwordTipLayout.setVisibility(View.INVISIBLE);
		passwordInput.showKeyboard();
		super.onNewIntent(intent);
	}

}
