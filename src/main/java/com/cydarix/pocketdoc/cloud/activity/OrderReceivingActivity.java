/*
 * Shows a consultation record and, depending on how it was opened, offers order acceptance or
 * document actions. With a LeaSubmitOrder in "passdata" and no questionId, the accept button shows
 * and the record is loaded by the order's record id. With a QuestionRecordSimplifyModel in "info",
 * the button hides and some order states trigger a payment check. If neither extra applies, the
 * button keeps its layout visibility. The record is loaded by LoadQuestionRecordTask and shown by
 * showRecord. Tapping a picture opens PictureActivity at that index.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.cloud.adapter.QuestionGridAdapter;
import com.cydarix.pocketdoc.common.activity.BaseActivity;
import com.cydarix.pocketdoc.common.widget.ExpandableTextView;
import com.cydarix.pocketdoc.enums.OrderState;
import com.cydarix.pocketdoc.main.MainActivity;
import com.cydarix.pocketdoc.model.LeaSubmitOrder;
import com.cydarix.pocketdoc.model.QuestionRecord;
import com.cydarix.pocketdoc.model.QuestionRecordSimplifyModel;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.WeakHandler;

import java.io.Serializable;
import java.util.List;

public class OrderReceivingActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	private ExpandableTextView questionTitleText, descriptionText, preliminaryText,
			managementText;
	private GridView pictureGrid;
	private QuestionGridAdapter pictureAdapter;
	private ImageView rightImage, diagnosisImage;
	private LinearLayout recordLayout;
	private Button orderButton;

	/**
	 * Read from the "questionId" and "orderID" extras; 0 when missing.
	 */
	long questionId, orderId;

	/**
	 * Set by showRecord and handed to PictureActivity on a picture tap.
	 */
	private List<Long> pictureIds;
	boolean ableToCommit;

	LeaSubmitOrder submitOrder;
	QuestionRecordSimplifyModel recordInfo;

	/**
	 * The activity is passed both as the activity and as the handler's referenced object.
	 */
	WeakHandler handler = new OrderReceivingHandler(this, this);

	/*
	 * (非 Javadoc) 方法描述 ：显示咨询记录
	 */
	void showRecord(QuestionRecord questionRecord) {

		questionTitleText.setContentWithExpand(questionRecord.getTitle(), false);
		descriptionText.setContentWithExpand(
				questionRecord.getSymptomDescription(), false);
		preliminaryText.setContentWithExpand(
				questionRecord.getPreliminaryDiagnosis(), false);
		managementText.setContentWithExpand(questionRecord.getManagement(),
				false);
		// The record's picture id list backs the grid and is also the list sent to
		// PictureActivity.
		pictureIds = questionRecord.getQuestionPicture();
		// A new adapter is built each time a record is shown.
		pictureAdapter = new QuestionGridAdapter(this, pictureIds);
		pictureGrid.setAdapter(pictureAdapter);

		// The record section is made visible only once the data is filled in.
		recordLayout.setVisibility(View.VISIBLE);
	}

	/*
	 * (非 Javadoc) 方法描述 ：获取咨询记录
	 */
	private void loadRecord(Long id) {
		// restoreProgress runs before the task is created.
		restoreProgress();
		// The task receives this activity and the id; no reference to it is kept here.
		new LoadQuestionRecordTask(this, id);
	}

	final void backToMain() {
		// 刷新consultActivity
		sendBroadcast(new Intent("consult_refersh"));
		Intent intent = new Intent(OrderReceivingActivity.this,
				MainActivity.class);
		// With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
		// activities above it are closed.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	/*
	 * (非 Javadoc) 方法描述 ：点击医生接受订单
	 */
	final void acceptOrder() {
		// CheckOrderStatusTask, given this activity, runs on TaskExecutor.
		TaskExecutor.execute(new CheckOrderStatusTask(this));
	}

	/*
	 * (非 Javadoc) 方法描述 ：加载医生未查看的咨询信息
	 */
	private void checkAbleToCommit() {
		// CheckPaidTask, given this activity, runs on TaskExecutor.
		TaskExecutor.execute(new CheckPaidTask(this));
	}

	/*
	 * (非 Javadoc) 方法描述 ：
	 * 
	 * @see com.cydarix.pocketdoc.common.activity.BaseActivity#initLayout()
	 */
	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_ordereceving);

		// BaseActivity's showProgress flag is turned on for this screen.
		showProgress = true;
		submitOrder = (LeaSubmitOrder) getIntent().getSerializableExtra(
				"passdata");
		recordInfo = (QuestionRecordSimplifyModel) getIntent()
				.getSerializableExtra("info");
		questionId = this.getIntent().getLongExtra("questionId", 0);
		orderId = this.getIntent().getLongExtra("orderID", 0);

		// Found here rather than in initListener because the visibility is decided below.
		// initListener later sets its click listener, so it must run after this.
		orderButton = (Button) findViewById(R.id.mOrderecevingBtn);
		// A new order with no question id: the accept button is shown.
		if (questionId == 0 && submitOrder != null) {
			orderButton.setVisibility(View.VISIBLE);
		} else if (recordInfo != null) {
			// 点击订单进入
			if (recordInfo.getOrderState() == OrderState.LeaSubmit
					|| recordInfo.getOrderState() == OrderState.LeadAccept
					|| recordInfo.getOrderState() == OrderState.LeadConclusion
					|| recordInfo.getOrderState() == OrderState.LeaConclusion) {
				// Only these four order states run the payment check.
				checkAbleToCommit();
			}
			orderButton.setVisibility(View.GONE);
		}
	}

	/*
	 * (非 Javadoc) 方法描述 ：
	 * 
	 * @see com.cydarix.pocketdoc.common.activity.BaseActivity#initData()
	 */
	@Override
	protected void initData() {
		titleText.setText("咨询信息");
		backView.setVisibility(View.VISIBLE);
	}

	/*
	 * (非 Javadoc) 方法描述 ：
	 * 
	 * @see com.cydarix.pocketdoc.common.activity.BaseActivity#initListener()
	 */
	@Override
	protected void initListener() {
		recordLayout = (LinearLayout) findViewById(R.id.mTitleLiL);
		rightImage = (ImageView) findViewById(R.id.mRightImg);
		diagnosisImage = (ImageView) findViewById(R.id.mDiagnosisImg);
		pictureGrid = (GridView) findViewById(R.id.mOrderecevingGV);
		pictureGrid.setOnItemClickListener(this);
		questionTitleText = (ExpandableTextView) findViewById(R.id.mOrderReceiveTitleExpTxt);
		descriptionText = (ExpandableTextView) findViewById(R.id.mSymptomDescriptionExpTxt);
		preliminaryText = (ExpandableTextView) findViewById(R.id.mOrderReceiveTentativeExpTxt);
		managementText = (ExpandableTextView) findViewById(R.id.mOrderReceiveDealExpTxt);

		// Member type decides the upload icon: ordinary members get both icons, and every other
		// type gets only the view icon.
		if (recordInfo != null) {
			switch (recordInfo.getMemberType()) {
			case OrdinaryMember:
				// 普通会员可以查看及上传资料
				rightImage.setVisibility(View.VISIBLE);
				diagnosisImage.setVisibility(View.VISIBLE);
				break;
			default:
				// 其他会员只能查看资料
				diagnosisImage.setVisibility(View.VISIBLE);
				rightImage.setVisibility(View.GONE);
				break;
			}
			// Both listeners are set even when the upload icon is hidden.
			diagnosisImage.setOnClickListener(new ViewDocumentClickListener(
					this));
			rightImage.setOnClickListener(new UploadDocumentClickListener(this));
		} else {
			// Without recordInfo, the view icon opens the order's documents through a different
			// listener, and the upload icon is hidden.
			diagnosisImage.setVisibility(View.VISIBLE);
			diagnosisImage.setOnClickListener(new ViewOrderDocumentClickListener(
					this));
			rightImage.setVisibility(View.GONE);
		}
		// The same OrderRefreshClickListener is set whether or not the button is visible.
		orderButton.setOnClickListener(new OrderRefreshClickListener(this));
	}

	/*
	 * (非 Javadoc) 方法描述 ：
	 * 
	 * @see com.cydarix.pocketdoc.common.activity.BaseActivity#initOther()
	 */
	@Override
	protected void initOther() {
		// Uses the same test as initLayout. If neither extra is present, questionId is 0 and that
		// is the id loaded.
		if (questionId == 0 && submitOrder != null) {
			loadRecord(submitOrder.getQuestionRecordID());
		} else {
			loadRecord(questionId);
		}
	}

	/*
	 * (非 Javadoc) 方法描述 ：
	 * 
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android
	 * .widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(OrderReceivingActivity.this,
				PictureActivity.class);
		Bundle bundle = new Bundle();
		// The "pictureID" and "position" extras are the ones PictureActivity reads.
		bundle.putSerializable("pictureID", (Serializable) pictureIds);
		bundle.putInt("position", position);
		intent.putExtras(bundle);
		startActivity(intent);
	}
}
