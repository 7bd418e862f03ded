/*
 * Resets a forgotten password by phone. The code button reads the phone field, checks it, disables
 * the button and runs ResetPasswordTask. The reset button reads the code and new password into
 * fields and runs RegisterTask once the checks pass. phone, validationCode, newPassword,
 * validationButton and handler are package-visible fields.
 */
package com.cydarix.pocketdoc.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.activity.BaseActivity;
import com.cydarix.pocketdoc.common.widget.EditorView;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.Validator;
import com.cydarix.pocketdoc.utilities.WeakHandler;

public class RetrievePasswordActivity extends BaseActivity implements
		View.OnClickListener {
	private EditorView passwordEdit;
	Button validationButton;
	private Button resetButton;
	String phone;
	WeakHandler handler=new RetrievePasswordHandler(this, this);
	
	String validationCode;
	String newPassword;
	private EditText phoneEdit;
	private EditText validationEdit;
	private void submitNewPassword() {
		validationCode = validationEdit.getText().toString().trim();
		newPassword = passwordEdit.getText().toString().trim();
		// The checks run in order: length first, then a phone from the last code request and no
		// illegal characters, each with its own toast.
		if (Validator.isPasswordLengthValid(newPassword)) {
			// phone is set only by requestResetCode, so it holds the number entered when the code
			// was last requested, not the current field.
			if (Validator.isNotEmpty(phone) && !Validator.containsIllegalChars(newPassword)) {
				showLoading();
				TaskExecutor.execute(new RegisterTask(this));
			} else {
				ToastUtils.showToast(this, "请输入有效的密码和用户名");
			}
		} else {
			ToastUtils.showToast(this, "设置的密码长度不够");
		}
	}

	
	/**
	 * The timer runs 60000 ms in 1000 ms steps, a one-minute wait counted each second; it is not
	 * kept in a field.
	 */
	final void startCountdown() {
		new ResendCodeTimer(this,60000L, 1000L).start();
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_retrievepassword);
	}

	@Override
	protected void initData() {
		titleLayout.setVisibility(View.INVISIBLE);
		backView.setVisibility(View.VISIBLE);

	}

	@Override
	protected void initListener() {
		passwordEdit = (EditorView) findViewById(R.id.mRetrievePasswordEdt);
		validationButton = (Button) findViewById(R.id.mRetrieveValidationBtn);
		resetButton = (Button) findViewById(R.id.mRetrievePasswordBtn);
		phoneEdit=(EditText) findViewById(R.id.mRetrievePasswordPhoneEdt);
		validationEdit=(EditText) findViewById(R.id.mRetrieveValidationEdt);
		resetButton.setOnClickListener(this);
		validationButton.setOnClickListener(this);

	}

	@Override
	protected void initOther() {
	}

	public void requestResetCode() {

		// Unlike the sign-up screen, the number is not trimmed here, so leading or trailing spaces
		// reach the phone check.
		phone = phoneEdit.getText().toString();
		if (Validator.isNotEmpty(phone)
				&& Validator.isPhoneNumber(phone)) {
			// 验证通过
			this.validationButton.setEnabled(false);
			TaskExecutor.execute(new ResetPasswordTask(this));
		} else {
			ToastUtils.showToast(this, "输入有效的手机号码");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mRetrieveValidationBtn:
			requestResetCode();	
			break;
		case R.id.mRetrievePasswordBtn:
			submitNewPassword();
			break;
		default:
			break;
		}
	}

}
