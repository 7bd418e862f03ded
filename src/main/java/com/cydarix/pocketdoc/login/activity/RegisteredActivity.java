/*
 * Drives phone sign-up for a doctor. Tapping the code button checks the phone number, disables the
 * button and runs RegisteredValidationTask; the handler then starts a 60-second countdown, or
 * re-enables the button on error. The register button checks the agreement box and password,
 * builds a Doctor User from the phone saved at the code step, and runs RegisteredRegisterTask,
 * whose success leads to goToApplyDoctor. The phone, validationCode, handler, countDownTimer,
 * validationButton and clearButton fields are package-visible and are read by the task, handler,
 * timer and watcher classes.
 */
package com.cydarix.pocketdoc.login.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.activity.BaseActivity;
import com.cydarix.pocketdoc.common.widget.EditorView;
import com.cydarix.pocketdoc.enums.UserType;
import com.cydarix.pocketdoc.model.User;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.setting.activity.ProtocolActivity;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.Validator;
import com.cydarix.pocketdoc.utilities.WeakHandler;

public class RegisteredActivity extends BaseActivity implements View.OnClickListener {
	private EditText phoneEdit; // 手机号码输入框
	private CheckBox agreeCheck;
	private EditorView passwordEdit;
	private EditText validationEdit;//验证码
	Button validationButton;//获取验证码
	private Button registerButton;
	Button clearButton;
	String phone;
	/**
	 * 服务条款
	 */
	private TextView planText;
	private String password;
	/**
	 * The handler receives this activity twice, once as its activity and once as the object passed
	 * to WeakHandler. It acts on code 1 to start the countdown, code 2 for a finished sign-up and
	 * code 100 for errors.
	 */
	WeakHandler handler =new RegisteredHandler(this, this);
	/**
	 * 验证码
	 */
	String validationCode;
	CountDownTimer countDownTimer;

	/**
	 * 校验手机号并请求验证码
	 */
	private void requestValidationCode() {

		// Stored in the field because RegisteredValidationTask reads activity.phone, and
		// submitRegistration later reuses it as the user name. It is set even when the number then
		// fails the checks.
		phone = phoneEdit.getText().toString().trim();
		if (Validator.isNotEmpty(phone)
				&& Validator.isPhoneNumber(phone)) {
			// 验证通过
			this.validationButton.setEnabled(false);
			TaskExecutor.execute(new RegisteredValidationTask(this));
		} else {
			ToastUtils.showToast(this, "输入有效的手机号码");
		}
	}

	/**
	 * 校验密码并提交注册
	 */
	private void submitRegistration() {

		validationCode = validationEdit.getText().toString()
				.trim();
		password = passwordEdit.getText().toString().trim();
		// With the agreement box unchecked, nothing happens and no message is shown.
		if (agreeCheck.isChecked()) {
			if (Validator.isPasswordLengthValid(password)
					&& !Validator.containsIllegalChars(password)) {
				User user = null;
				// 验证通过
				user = new User();
				user.setUserName(phone);
				user.setPassword(password);
				user.setUserType(UserType.Doctor);
				// phone comes from the last code request, not the current field, so the account
				// uses the number entered when the code button was last tapped.
				if (Validator.isNotEmpty(phone)) {
					showLoading();
					TaskExecutor
							.execute(new RegisteredRegisterTask(this, user));
				}
			}
			else {
				ToastUtils.showToast(this, "输入有效的密码");
			}
		}
	}

	final void goToApplyDoctor() {
		Intent intent = new Intent(this, ApplyDoctorActivity.class);
		// Adds the boolean extra passdata set to true for ApplyDoctorActivity to read.
		intent.putExtra("passdata", true);
		startActivity(intent);
	}
	final void startCountdown() {
		// The timer runs 60000 ms in 1000 ms steps, so the button counts the seconds left for one
		// minute and re-enables at the end. It is kept in a field so that onDestroy and the text
		// watcher can cancel it.
		countDownTimer =new RegisteredCountDownTimer(this, 60000L,
			1000L);
		countDownTimer.start();
		
	}	
	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_registered);
	}

	@Override
	protected void initData() {
		titleLayout.setVisibility(View.INVISIBLE);
		backView.setVisibility(View.VISIBLE);
		titleText.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void initListener() {
		// These lookups need the layout set in initLayout, and the listeners are attached right
		// after each view is found.
		phoneEdit = (EditText) findViewById(R.id.mRegisteredPhoneEdt);
		agreeCheck = (CheckBox) findViewById(R.id.mRegisteredGreenChBox);
		passwordEdit= (EditorView) findViewById(R.id.mRegisterpasswordEdt);
		validationEdit=(EditText) findViewById(R.id.mRegisterValidationEdt);
		validationButton=(Button) findViewById(R.id.mRegisteredGetValidationBtn);
		registerButton = (Button) findViewById(R.id.mRegisteredBtn);
		clearButton =(Button) findViewById(R.id.mRegisteredClearBtn);
		registerButton.setOnClickListener(this);
		validationButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		planText = (TextView) findViewById(R.id.mRegisteredPlanTxt);
		planText.setOnClickListener(this);
		// The watcher shows the clear button for non-empty text and cancels a running countdown on
		// such edits.
		phoneEdit.addTextChangedListener(new RegisteredTextWatcher(this));
	}

	@Override
	protected void initOther() {
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mRegisteredGetValidationBtn:
			requestValidationCode();
			break;
		case R.id.mRegisteredPlanTxt:
			Intent it = new Intent(this, ProtocolActivity.class);
			startActivity(it);
			break;
		case R.id.mRegisteredBtn:
			submitRegistration();
			break;
		case R.id.mRegisteredClearBtn:
			//清空手机号
			this.phoneEdit.setText(null);
			break;
		default:
			break;
		}
	}

	
	@Override
	protected void onDestroy() {
		// Cancelling stops further onTick calls that would otherwise keep updating
		// validationButton after the activity is destroyed.
		if(countDownTimer !=null)
		{
			countDownTimer.cancel();
		}
		super.onDestroy();
	}
}
