/*
 * Lists the documents submitted for a question, grouped by day. It serves both viewing and
 * uploading, chosen by the "isUpload" extra. SubmitDocumentTask loads the data on TaskExecutor,
 * and the results are shown by showDocuments. In upload mode the right-hand text opens editing.
 * Returning with RESULT_OK and a true "backdata" reloads the list.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.cloud.adapter.DocumentAdapter;
import com.cydarix.pocketdoc.common.activity.BaseActivity;
import com.cydarix.pocketdoc.model.CloudSubmitInfo;
import com.cydarix.pocketdoc.model.QuestionRecordSimplifyModel;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.DateUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 复用：查看资料，上传资料
 */
public class ShowDocumentActivity extends BaseActivity {

	ListView documentList;
	DocumentAdapter documentAdapter;

	/**
	 * Each group of the current listing is built in this field, and it ends up pointing at the
	 * last group.
	 */
	List<CloudSubmitInfo> submitInfos;

	long questionId;
	QuestionRecordSimplifyModel recordInfo;

	/**
	 * ableToUpload defaults to true when the extra is missing.
	 */
	boolean isUpload, ableToUpload = true;
	WeakHandler handler = new ShowDocumentHandler(this, this);

	final int requestCodeUpload = 0;

	/*
	 * (非 Javadoc) 方法描述 ：获取并展示资料
	 */
	final void showDocuments(List<CloudSubmitInfo> infos) {
		// An empty list shows the "no documents uploaded" message instead of setting an adapter.
		if (infos.size() != 0) {
			List<List<CloudSubmitInfo>> documentInfos = new ArrayList<List<CloudSubmitInfo>>();

			submitInfos = new ArrayList<CloudSubmitInfo>();

			// Groups consecutive items with the same yyyy-MM-dd day, so it assumes the input is
			// ordered by time. Example: days 1st, 1st, 2nd, 1st give groups of 2, 1 and 1.
			for (int i = 0; i < infos.size(); i++) {
				if (i == 0) {
					submitInfos.add(infos.get(i));
					// The group is added to the outer list at once, so later additions to
					// submitInfos appear in it.
					documentInfos.add(submitInfos);
				} else {
					// 根据提交日期进行分组
					if (DateUtils
							.formatDate(infos.get(i).getCreateTime(),
									"yyyy-MM-dd")
							.equals(DateUtils.formatDate(
									infos.get(i - 1).getCreateTime(),
									"yyyy-MM-dd"))) {
						submitInfos.add(infos.get(i));
					} else {
						// A day change starts a new group, registered before its first item is
						// added.
						submitInfos = new ArrayList<CloudSubmitInfo>();
						documentInfos.add(submitInfos);
						submitInfos.add(infos.get(i));
					}
				}
			}

			documentAdapter = new DocumentAdapter(this, documentInfos);
			documentList.setAdapter(documentAdapter);
		} else {
			showProgressMessage(R.drawable.ic_noupload, "还没有资料上传");
		}
	}

	private void loadDocuments() {
		// SubmitDocumentTask, given this activity, runs on TaskExecutor.
		TaskExecutor.execute(new SubmitDocumentTask(this));
	}

	/*
	 * (非 Javadoc) 方法描述 ：
	 * 
	 * @see com.cydarix.pocketdoc.common.activity.BaseActivity#initLayout()
	 */
	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_showdocument);

		showProgress = true;
		recordInfo = (QuestionRecordSimplifyModel) getIntent()
				.getSerializableExtra("info");
		questionId = getIntent().getLongExtra("passdata", 0);
		isUpload = getIntent().getBooleanExtra("isUpload", false);
		// Read independently of isUpload; it only matters in upload mode.
		ableToUpload = getIntent().getBooleanExtra("ableToUpload", true);
	}

	/*
	 * (非 Javadoc) 方法描述 ：
	 * 
	 * @see com.cydarix.pocketdoc.common.activity.BaseActivity#initData()
	 */
	@Override
	protected void initData() {
		if (isUpload) {
			titleText.setText("资料上传");
			rightText.setText("上传");
			// INVISIBLE keeps the button's space in the title bar.
			rightText.setVisibility(ableToUpload ? View.VISIBLE : View.INVISIBLE);
			// The listener is attached even when the button is invisible.
			rightText.setOnClickListener(new EditDocumentClickListener(this));
		} else {
			titleText.setText("查看资料");
		}
		backView.setVisibility(View.VISIBLE);
	}

	/*
	 * (非 Javadoc) 方法描述 ：
	 * 
	 * @see com.cydarix.pocketdoc.common.activity.BaseActivity#initListener()
	 */
	@Override
	protected void initListener() {
		documentList = (ListView) findViewById(R.id.mShowDocumentLV);
	}

	/*
	 * (非 Javadoc) 方法描述 ：
	 * 
	 * @see com.cydarix.pocketdoc.common.activity.BaseActivity#initOther()
	 */
	@Override
	protected void initOther() {
		loadDocuments();
	}

	/*
	 * (非 Javadoc) 方法描述 ：
	 * 
	 * @see com.cydarix.pocketdoc.common.activity.BaseActivity#onActivityResult(int,
	 * int, android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		// 操作成功
		case RESULT_OK:
			Boolean isModified = false;
			switch (requestCode) {
			case requestCodeUpload:
				if (data != null) {
					// A missing "backdata" extra counts as unmodified.
					isModified = data.getBooleanExtra("backdata", false);

					if (isModified) {
						// refresh data
						initOther();
					}
				}
				break;
			default:
				break;
			}
			break;
		}
	}
}
