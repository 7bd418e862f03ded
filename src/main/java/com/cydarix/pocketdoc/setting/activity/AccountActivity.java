/*
 * Account security screen with one row group and a logout button. The group has a password-reset
 * row, plus a pay-password row whose label depends on the saved doctor setting. Both rows open
 * their screens only while logged in. Logout clears the saved setting and returns to MainActivity
 * with a request to show login.
 */
package com.cydarix.pocketdoc.setting.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.activity.BaseActivity;
import com.cydarix.pocketdoc.common.widget.group.ContainerView;
import com.cydarix.pocketdoc.common.widget.group.RowClickListener;
import com.cydarix.pocketdoc.common.widget.group.RowGroup;
import com.cydarix.pocketdoc.common.widget.group.RowItem;
import com.cydarix.pocketdoc.common.widget.group.TextGroupItem;
import com.cydarix.pocketdoc.connection.SocketManager;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.login.activity.ModifyPassWordActivity;
import com.cydarix.pocketdoc.main.MainActivity;
import com.cydarix.pocketdoc.wallet.activity.ForgetPayPasswordActivity;

import java.util.ArrayList;

/**
 * 账户安全
 *
 */
public class AccountActivity extends BaseActivity implements View.OnClickListener, RowClickListener {
	private Button exitButton;
	private ContainerView containerView;
	private ArrayList<RowGroup> groups = new ArrayList<RowGroup>();

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_account);
	}

	@Override
	protected void initData() {
		titleText.setText("账户安全");
		backView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void initListener() {
		containerView = (ContainerView) findViewById(R.id.mAccountContainView);
		exitButton = (Button) findViewById(R.id.mExitBtn);
		exitButton.setOnClickListener(this);
	}

	@Override
	protected void initOther() {
		ArrayList<RowItem> rows = new ArrayList<RowItem>();

		rows.add(new TextGroupItem("重置密码", "", true, 0, 0));

		// getDoctorSetting must not be null when the screen is built, because its pay-password
		// flag is read directly.
		if (IUEApplication.getDoctorSetting().getExistPayPassword()) {
			rows.add(new TextGroupItem("重置支付密码", "", true, 1, 0));
		} else {
			rows.add(new TextGroupItem("设置支付密码", "", true, 1, 0));
		}

		groups.add(new RowGroup(rows));
		containerView.bind(groups, this, null);
		containerView.update();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		/*
		 * 退出
		 */
		case R.id.mExitBtn:
			// SocketManager.logout runs, and the saved doctor setting is set to null, before any
			// navigation starts.
			SocketManager.logout();
			IUEApplication.saveDoctorSetting(null);
			Intent intent = new Intent(AccountActivity.this, MainActivity.class);
			// CLEAR_TOP drops any activities stacked above an existing MainActivity. The go_login
			// extra is set to true for it to act on.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("go_login", true);
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onRowClick(int position) {
		Intent intent;
		// Both rows do nothing while IUEApplication.loggedIn is false. Row 1 opens
		// ForgetPayPasswordActivity whether its label says set or reset.
		switch (position) {
		/*
		 * 修改密码
		 */
		case 0:
			if (IUEApplication.loggedIn) {
				intent = new Intent(AccountActivity.this, ModifyPassWordActivity.class);
				startActivity(intent);
			}
			break;
		case 1:
			if (IUEApplication.loggedIn) {
				intent = new Intent(AccountActivity.this, ForgetPayPasswordActivity.class);
				startActivity(intent);
			}
			break;
		default:
		}
	}
}
