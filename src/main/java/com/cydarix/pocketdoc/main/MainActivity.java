/*
 * Main screen that hosts three pages in a CustomViewpage, with a row of TextView tabs that
 * switches between them. On a normal start it registers a SystemCmdListener with SocketManager. A
 * DoctorCheckingCompleted command then reloads the doctor settings in the background, and
 * DoctorSettingHandler receives the result on the main thread. A go_login extra, either at
 * creation or in a later intent, sends the user to LoginActivity and closes this screen. Exiting
 * takes two back presses within exitInterval, and the exiting press also stops SocketManager.
 */
package com.cydarix.pocketdoc.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.cloud.fragment.CoordinationCloudFragment;
import com.cydarix.pocketdoc.common.activity.BaseFragmentActivity;
import com.cydarix.pocketdoc.common.adapter.FragmentTabAdapter;
import com.cydarix.pocketdoc.common.widget.CustomViewpage;
import com.cydarix.pocketdoc.connection.SocketManager;
import com.cydarix.pocketdoc.login.activity.LoginActivity;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;

import java.util.ArrayList;

/**
 * MainActivity.java
 */
public class MainActivity extends BaseFragmentActivity {

	// 再按一次退出
	long exitInterval = 2000;
	/**
	 * Because this starts at zero, the first back press always shows the hint: the current time is
	 * far past exitInterval.
	 */
	long lastBackPressTime = 0;

	private CustomViewpage viewPager;
	LinearLayout tabLayout;
	/**
	 * Page order matters: index 1 is the visit page, which onResume and TabClickListener refresh
	 * by index.
	 */
	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	VisitFragment visitFragment;
	// 主线程消息处理
	WeakHandler settingHandler = new DoctorSettingHandler(this, this);

	final void loadDoctorSetting() {
		TaskExecutor.execute(new LoadDoctorSettingTask(this));
	}

	/**
	 * 下部tab切换页面
	 * @param index
	 */
	final void selectPage(int index) {
		viewPager.setCurrentItem(index);
	}

	@Override
	protected void initData() {
		super.showTitle = false;
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_main);
	}

	@Override
	protected void initListener() {
		// 初始化控件
		viewPager = (CustomViewpage) super.findViewById(R.id.mMainCustomVP); // 主页分页
		tabLayout = (LinearLayout) super.findViewById(R.id.mMainTabLiL);

		// Every child of tabLayout is cast to TextView, and its position is the page index it
		// selects; only the first tab starts selected.
		for (int i = 0; i < tabLayout.getChildCount(); i++) {
			TextView tab = (TextView) tabLayout.getChildAt(i);
			if (i == 0) {
				tab.setSelected(true);
			}
			tab.setOnClickListener(new TabClickListener(this));
		}
		// viewpager开始添加fragment页
		CoordinationCloudFragment homeCloudFragment = CoordinationCloudFragment
				.newInstance(null);
		visitFragment = VisitFragment.newInstance(null);
		SettingFragment settingFragment = SettingFragment.newInstance(null);

		fragments.add(homeCloudFragment);
		fragments.add(visitFragment);
		fragments.add(settingFragment);

		FragmentTabAdapter tabAdapter = new FragmentTabAdapter(
				getSupportFragmentManager(), fragments);

		// 主页用控制类添加分页
		viewPager.setOffscreenPageLimit(fragments.size());
		viewPager.setAdapter(tabAdapter);
	}

	@Override
	protected void initOther() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An intent carrying go_login sends the user to login instead of the main screen.
		// Only otherwise is the system-command listener registered.
		if (getIntent().getBooleanExtra("go_login", false) == true) {
			finish();
			startActivity(new Intent(this, LoginActivity.class));
		} else {
			SocketManager.addListener(new SystemCmdListener(this));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isProcessed = false;
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& KeyEvent.KEYCODE_BACK == keyCode) {
			long newTime = System.currentTimeMillis();

			// Example with exitInterval 2000: presses at 10000 and 11500 differ by 1500, so the
			// second press exits. A second press at 12500 would instead reset the timer and show
			// the hint again.
			if (newTime - lastBackPressTime >= exitInterval) {
				Toast.makeText(this, "再按一次退出", (int) exitInterval).show();
				lastBackPressTime = newTime;
			} else {
				SocketManager.stop();
				this.finish();
			}
			isProcessed = true;
		} else {
			isProcessed = super.onKeyDown(keyCode, event);
		}
		return isProcessed;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// A null intent is skipped, and an intent without go_login is ignored.
		if (intent != null
				&& intent.getBooleanExtra("go_login", false) == true) {
			this.startActivity(new Intent(this, LoginActivity.class));
			finish();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Schedules are refreshed on resume only when the visit page, index 1, is showing and has
		// been created.
		if (visitFragment != null
				&& this.viewPager.getCurrentItem() == 1) {
			visitFragment.requestSchedules();
			ToastUtils.logEvent("onactivity");
		}
	}
}
