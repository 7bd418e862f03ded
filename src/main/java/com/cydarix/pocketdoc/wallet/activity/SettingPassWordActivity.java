/*
 * Lets the user set a six-character payment password: initOther attaches an InputPasswordAdapter
 * grid and opens a PasswordKeyboard over it, onPasswordEntered records each finished entry, and
 * submitPayPassword reads the boxes again and starts SetPasswordTask. The submit button gets a
 * SettingPasswordSubmitListener, and SetPasswordMessageHandler is built with this activity.
 */
package com.cydarix.pocketdoc.wallet.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.activity.BaseActivity;
import com.cydarix.pocketdoc.common.adapter.InputPasswordAdapter;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;
import com.cydarix.pocketdoc.wallet.widget.PasswordKeyboard;

/**
 * 类名:设置支付密码页面
 */
public class SettingPassWordActivity extends BaseActivity implements PasswordKeyboard.PasswordListener {


	WeakHandler handler = new SetPasswordMessageHandler(this, this);

	private Button submitButton;
	private GridView keyGrid;	
	private PasswordKeyboard passwordInput;
	/**
	 * Package-visible and overwritten from the boxes in submitPayPassword right before
	 * SetPasswordTask is created, which receives only the activity.
	 */
	String password;

	/**
	 * Submits only when exactly 6 characters show in the boxes; otherwise the toast is shown.
	 */
	final void submitPayPassword() {
		password = passwordInput.getPassword();
		// "12345" has length 5 and gets the toast; a null result also gets the toast instead of a
		// task.
		if (password != null && password.length() == 6) {			
			TaskExecutor.execute(new SetPasswordTask(this));
		} else {
			ToastUtils.showToast(this, "请输入完整的密码");
		}
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_settingpassword);
	}

	@Override
	public void onPasswordEntered(String pswd) {
		// Keeps the latest entry; the submit button reads the boxes again through submitPayPassword.
		password = pswd;
	}

	@Override
	protected void initData() {
		titleText.setText("支付安全码");
		backView.setVisibility(View.VISIBLE);
		titleLayout.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void initListener() {
		keyGrid = (GridView) findViewById(R.id.mSettingPayPasswordGV);
		submitButton = (Button) findViewById(R.id.mSettingPayPasswordBtn);
		submitButton.setOnClickListener(new SettingPasswordSubmitListener(this));
	}

	@Override
	protected void initOther() {
		InputPasswordAdapter gridAdapter = new InputPasswordAdapter(this);		
		keyGrid.setAdapter(gridAdapter);
		
		// Creates the keyboard only once even if initOther runs again, then reopens it on every
		// call.
		if (passwordInput == null) {
			passwordInput = new PasswordKeyboard(this, this, keyGrid);			
		}
		passwordInput.showKeyboard();
	}

}
