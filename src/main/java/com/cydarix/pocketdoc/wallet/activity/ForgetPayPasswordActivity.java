/*
 * Resets the payment password through phone verification: the user name from the doctor settings
 * is shown as the phone number, the code button sends a code request for it, and the submit button
 * sends the typed code for checking. Both requests run as tasks on TaskExecutor, and
 * ForgetPasswordMessageHandler is built with this activity. startCountDown drives a
 * ResendCountDownTimer.
 */
package com.cydarix.pocketdoc.wallet.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.activity.BaseActivity;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.Validator;
import com.cydarix.pocketdoc.utilities.WeakHandler;

public class ForgetPayPasswordActivity extends BaseActivity implements
		View.OnClickListener {

	WeakHandler handler = new ForgetPasswordMessageHandler(this, this);

	private EditText validationEdit;

	private Button payPasswordButton;

	private CountDownTimer countDownTimer;

	TextView phoneText;

	Button validationButton;

	private void submitValidationCode() {
		String validationText = validationEdit.getText().toString().trim();
		// Input that fails Validator.isValid is dropped without any message.
		if (Validator.isValid(validationText)) {
			TaskExecutor.execute(new ValidateCodeTask(this, validationText));
		}
	}

	private void sendCode() {
		String phoneNumber = phoneText.getText().toString().trim();
		if (Validator.isValid(phoneNumber)) {
			// The button is disabled before the request starts, so further taps send nothing;
			// nothing in this method enables it again.
			validationButton.setEnabled(false);
			TaskExecutor.execute(new SendCodeTask(this, phoneNumber));			
		}
	}

	final void startCountDown() {
		// 60 * 1000L is 60000 ms in total, with a tick every 1000 ms.
		countDownTimer = new ResendCountDownTimer(this, 60 * 1000L,
				1000L);
		countDownTimer.start();
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_forgetpassword);
	}

	@Override
	protected void initData() {
		titleText.setText("重置支付密码");
		backView.setVisibility(View.VISIBLE);
		// INVISIBLE hides the title layout but keeps its space, unlike GONE.
		titleLayout.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void initListener() {
		phoneText = (TextView) findViewById(R.id.mForgetPhoneTxt);

		validationButton = (Button) findViewById(R.id.mForgetValidationBtn);
		validationButton.setOnClickListener(this);
		validationEdit = (EditText) findViewById(R.id.mForgetValidationEdt);
		payPasswordButton = (Button) findViewById(R.id.mPayPasswordBtn);
		payPasswordButton.setOnClickListener(this);
	}

	@Override
	protected void initOther() {
		phoneText.setText(IUEApplication.getDoctorSetting().getUserName());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mForgetValidationBtn:
			sendCode();
			break;
		case R.id.mPayPasswordBtn:
			submitValidationCode();
			break;
		}
	}

}
