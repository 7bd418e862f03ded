/*
 * Shows a pull-to-refresh list of clouds. initOther sets pageIndex to 1 and calls loadData, which
 * restores the progress view and runs LoadCloudCallback on TaskExecutor. showClouds displays a
 * given list by building a fresh adapter. Tapping a row opens CloudIntroductionActivity with that
 * row's item as the "passdata" extra.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.cloud.adapter.CloudIntroSimpleAdapter;
import com.cydarix.pocketdoc.common.activity.BaseActivity;
import com.cydarix.pocketdoc.common.widget.PullToRefreshListView;
import com.cydarix.pocketdoc.model.CloudIntroductionSimplifyInfo;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.WeakHandler;

import java.io.Serializable;
import java.util.List;

public class DoctorCloudActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	private CloudIntroSimpleAdapter adapter;
	PullToRefreshListView listView;
	/**
	 * Page counter, reset to 1 in initOther before the load it starts.
	 */
	int pageIndex;

	WeakHandler callback = new CloudHandler(this, this);

	/**
	 * Each call replaces the adapter, so the list shows only the latest clouds.
	 */
	final void showClouds(List<CloudIntroductionSimplifyInfo> clouds) {
		adapter = new CloudIntroSimpleAdapter(this, R.layout.listview_doctorcloud,
				clouds);
		((ListView) listView.getRefreshableView()).setAdapter(adapter);
	}

	void loadData() {
		// The progress view is brought back before each background load starts.
		restoreProgress();
		TaskExecutor.execute(new LoadCloudCallback(this));
	}

	@Override
	protected void initLayout() {
		// showProgress is set before the layout is installed.
		showProgress = true;
		setContentView(R.layout.activity_doctorcloud);
	}

	@Override
	protected void initData() {
		backView.setVisibility(View.VISIBLE);
		titleText.setText("\u52a0\u5165\u4e91");
	}

	@Override
	protected void initListener() {
		listView = (PullToRefreshListView) findViewById(R.id.mDoctorCloudPullLV);
		((ListView) listView.getRefreshableView())
				.setOnItemClickListener(this);
	}

	@Override
	protected void initOther() {
		pageIndex = 1;
		loadData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A tap needs the adapter to exist, since the item is read from it; the item is cast to
		// Serializable for the extra.
		Intent intent = new Intent(this,
				CloudIntroductionActivity.class);
		intent.putExtra("passdata",
				(Serializable) adapter
						.getItem(position));
		startActivity(intent);
	}

}
