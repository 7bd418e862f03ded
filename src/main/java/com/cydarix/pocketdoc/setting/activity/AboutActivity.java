package com.cydarix.pocketdoc.setting.activity;

import android.view.View;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.activity.BaseActivity;
import com.cydarix.pocketdoc.common.widget.group.ContainerView;
import com.cydarix.pocketdoc.common.widget.group.RowClickListener;
import com.cydarix.pocketdoc.common.widget.group.RowGroup;
import com.cydarix.pocketdoc.common.widget.group.RowItem;
import com.cydarix.pocketdoc.common.widget.group.TextGroupItem;
import com.cydarix.pocketdoc.utilities.AppInfoUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class AboutActivity extends BaseActivity implements RowClickListener {
	private TextView copyrightText;
	private ContainerView containerView;
	private TextView versionText;
	private ArrayList<RowGroup> groups = new ArrayList<RowGroup>();

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_about);
	}

	@Override
	protected void initData() {
		backView.setVisibility(View.VISIBLE);

		titleText.setText("关于有医");

	}

	@Override
	protected void initListener() {
		copyrightText = (TextView) findViewById(R.id.mAboutCopyRightTxt);
		containerView = (ContainerView) findViewById(R.id.mAboutContainView);
		versionText = (TextView) findViewById(R.id.mAboutVersionTxt);

	}

	@Override
	protected void initOther() {
		Calendar calendar = Calendar.getInstance();
		// The end year comes from the device clock each time the screen is built.
		copyrightText.setText("Copyright © 2015-" + calendar.get(Calendar.YEAR));

		// The version name comes from AppInfoUtil for this context and follows the "For Android V"
		// prefix.
		versionText.setText("For Android V" + AppInfoUtil.getVersionName(this));

		ArrayList<RowItem> rows0 = new ArrayList<RowItem>();
		ArrayList<RowItem> rows2 = new ArrayList<RowItem>();

		rows0.add(new TextGroupItem("特别声明", "", true, 0, 0));
		rows0.add(new TextGroupItem("使用帮助", "", true, 1, 0));

		rows2.add(new TextGroupItem("研发团队", "", true, 3, 0));

		// groups is a field that initOther appends to, so a second call would add both groups
		// again.
		groups.add(new RowGroup(rows0));
		groups.add(new RowGroup(rows2));

		// This activity is passed to bind as the RowClickListener, and update is called only after
		// binding.
		containerView.bind(groups, this, null);
		containerView.update();

	}

	@Override
	public void onRowClick(int position) {
		switch (position) {
		case 0:
			break;
		case 1:
			break;
		}

	}

}
