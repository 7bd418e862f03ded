/*
 * Lets a doctor write, or only view, a diagnosis conclusion with pictures for one question record.
 * The incoming backType picks the mode: 2 and 5 are editable, and the other values are read-only.
 * In editable mode, tapping a grid cell opens a source dialog. The image comes back through
 * onActivityResult, is decoded into selectedBitmap and is uploaded by uploadPicture.
 * submitDiagnosisForm then sends the text and the grid's non-zero picture ids through one of two
 * tasks, chosen by the record's member type. In read-only mode, initOther starts a load task, and
 * showConclusion fills the locked edit box and the grid.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.cloud.adapter.QuestionGridAdapter;
import com.cydarix.pocketdoc.common.activity.BaseActivity;
import com.cydarix.pocketdoc.connection.HttpHelper;
import com.cydarix.pocketdoc.enums.MemberType;
import com.cydarix.pocketdoc.enums.PictureType;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.global.ServerConfig;
import com.cydarix.pocketdoc.main.MainActivity;
import com.cydarix.pocketdoc.model.QuestionRecordSimplifyModel;
import com.cydarix.pocketdoc.utilities.FileUtils;
import com.cydarix.pocketdoc.utilities.ImageUtils;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.Validator;
import com.cydarix.pocketdoc.utilities.WeakHandler;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("UseSparseArrays")
public class DiagnosisActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private GridView diagnosisGridView;
	private Button submitButton;
	EditText diagnosisEdit;
	/**
	 * Request codes passed to startActivityForResult; onActivityResult switches on them, so the
	 * three values must stay distinct.
	 */
	final int cameraRequestCode = 6;
	private final int galleryRequestCode = 5;
	private final int documentRequestCode = 7;
	String picturePath;
	TextView wordCountText;
	private QuestionGridAdapter gridAdapter;
	/**
	 * Grid cell last tapped in editable mode; updateSelectedPicture writes the picture id into
	 * this cell.
	 */
	private int selectedPosition;
	/**
	 * 是否为4.4及以上版本
	 */
	final boolean isKitKatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	/**
	 * 用于存放选取或拍照得到的缓存图片
	 */
	private Bitmap selectedBitmap = null;
	// 是否有图片返回结果
	boolean imageChanged = false;
	/***** 从其他地方传递过来的数据 *****/
	// 其他界面传递过来的数据
	QuestionRecordSimplifyModel questionRecord;

	long questionId;

	/**
	 * Mode from the "backdata" extra, default 0: 2 and 5 allow editing and submitting, 0 and 4
	 * load through fetchDiagnosis, 1 and 3 through fetchConclusion.
	 */
	private int backType;
	/**
	 * Ids handed to PictureActivity when a cell is tapped in read-only mode.
	 */
	List<Long> pictureIds;

	/**
	 * 处理一些异步操作
	 */
	WeakHandler loadCallback = new DiagnosisHandler(this, this);

	public DiagnosisActivity() {
	}

	final void updateSelectedPicture(long pictureId) {
		// The last argument is true only when the tapped cell is the last one and the grid has at
		// most nine cells; e.g. with 3 cells a tap at position 2 passes true, while a tap at
		// position 0 passes false.
		if (gridAdapter.getCount() - 1 == selectedPosition
				&& gridAdapter.getCount() <= 9) {
			gridAdapter.addPicture(selectedPosition, pictureId, true);
		} else {
			gridAdapter.addPicture(selectedPosition, pictureId, false);
		};
	}

	private void submitDiagnosis(String leadConclusionContent,
			List<Long> pictureID) {
		new SubmitLeadConclusionTask(this, leadConclusionContent, pictureID);
	}

	/**
	 * Read-only display: sets the text, disables editing and swaps in a new adapter built from the
	 * given picture ids.
	 */
	final void showConclusion(List<Long> leadImageIds,
			String leadConclusionContent) {
		diagnosisEdit.setText(leadConclusionContent);
		diagnosisEdit.setEnabled(false);
		gridAdapter = new QuestionGridAdapter(this, leadImageIds);
		diagnosisGridView.setAdapter(gridAdapter);
	}

	private void submitAsOrdinary(String diagnosisContent,
			List<Long> pictureIDs) {
		new SubmitLeaConclusionTask(this, diagnosisContent, pictureIDs);
	}

	/**
	 * Shows the image-source dialog. DiagnosisPhotoListener handles the choice from
	 * R.array.array_image.
	 */
	private void showPhotoSourceDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
		DiagnosisPhotoListener photoListener = new DiagnosisPhotoListener(this);
		builder.setItems(R.array.array_image, photoListener);
		builder.show();
	}

	/**
	 * 打开系统图库
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	final void openDocumentPicker() {
		Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		startActivityForResult(intent, documentRequestCode);
	}

	/**
	 * 打开系统图库
	 */
	final void openGalleryPicker() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		this.startActivityForResult(intent, this.galleryRequestCode);
	}

	/**
	 * 跳转到主界面并发送刷新咨询的广播
	 */
	final void navigateToMain() {
		sendBroadcast(new Intent("consult_refersh"));
		Intent intent = new Intent(this, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		this.finish();
	}

	/**
	 * 上传医生选中的图片
	 */
	private void uploadPicture() {
		showLoading();
		// The member type picks the picture type: ordinary members get LeaConclusionPic, all
		// others LeadConclusionPic.
		PictureType pictureType = questionRecord.getMemberType() == MemberType.OrdinaryMember ? PictureType.LeaConclusionPic
				: PictureType.LeadConclusionPic;
		RequestParams params = new RequestParams();
		String url = ServerConfig.baseUrl + "picture/uploadPicture";
		params.put("userID",
				String.valueOf(IUEApplication.userId));
		params.put("pictureType",
				String.valueOf(pictureType.getValue()));
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// PNG is lossless, so the quality 100 does not change the bytes; the whole image is
		// encoded in memory before it is attached as a stream. selectedBitmap must be non-null
		// here, and each caller in onActivityResult checks this first.
		selectedBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		params.put("doctorPicture", new ByteArrayInputStream(stream
				.toByteArray()));
		HttpHelper.httpPost(url, params, new DiagnosisUploadHandler(
				this));
	}

	/**
	 * 获取服务器上的会诊结论文本
	 */
	private void fetchDiagnosis() {
		new LoadLeadConclusionTask(this);
	}

	/**
	 * 获取服务器上的结论文本
	 */
	private void fetchConclusion() {
		new LoadLeaConclusionTask(this);
	}

	private void submitDiagnosisForm() {
		// Invalid text stops the submission with a toast and sends no request.
		if (!Validator.isValid(diagnosisEdit.getText().toString())) {
			ToastUtils.show(this, "\u8bf7\u586b\u5199\u8bca\u65ad\u5185\u5bb9");
		} else {
			List<Long> pictureIDs = new ArrayList<Long>();
			// Cells whose id is 0 are empty slots, like the placeholder put at key 0 in
			// initListener, so they are left out; e.g. cell ids [12, 0] submit only [12].
			for (int i = 0; i < gridAdapter.getCount(); i++) {
				if ((Long) gridAdapter.getItem(i) != 0) {
					pictureIDs.add((Long) gridAdapter.getItem(i));
				}
			}
			// Ordinary members go through SubmitLeaConclusionTask, every other member type through
			// SubmitLeadConclusionTask.
			if (questionRecord.getMemberType() == MemberType.OrdinaryMember) {
				submitAsOrdinary(diagnosisEdit.getText().toString(), pictureIDs);
			} else {
				submitDiagnosis(diagnosisEdit.getText().toString(), pictureIDs);
			}
			showLoading();
		}
	}

	/**
	 * 释放图片
	 */
	final void releaseBitmap() {
		// Guarded, so a call with no image or a repeated call does nothing; nulling the field lets
		// later checks treat the image as gone.
		if (selectedBitmap != null && !selectedBitmap.isRecycled()) {
			selectedBitmap.recycle();
			selectedBitmap = null;
		}
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_diagnosis);
		// A missing "backdata" extra reads as 0, which selects the fetchDiagnosis load mode in
		// initOther; a missing "questionId" also reads as 0.
		questionRecord = (QuestionRecordSimplifyModel) getIntent()
				.getSerializableExtra("passdata");
		questionId = getIntent().getLongExtra("questionId", 0);
		backType = getIntent().getIntExtra("backdata", 0);
	}

	@Override
	protected void initData() {
		backView.setVisibility(View.VISIBLE);
		titleText.setText("\u8bca\u65ad\u7ed3\u8bba");
	}

	@Override
	protected void initListener() {
		diagnosisGridView = (GridView) findViewById(R.id.mDiagnosisGV);
		diagnosisGridView.setOnItemClickListener(this);
		diagnosisEdit = (EditText) findViewById(R.id.mDiagnosisEdt);
		diagnosisEdit.addTextChangedListener(new EmojiFilterWatcher(this));
		submitButton = (Button) findViewById(R.id.mDiagnosisBtn);
		// Only the editable modes show the word counter and attach its watcher; the emoji watcher
		// is attached in every mode.
		if (backType == 2 || backType == 5) {
			wordCountText = (TextView) findViewById(R.id.mDiagnosisWordCountTxt);
			wordCountText.setVisibility(View.VISIBLE);
			diagnosisEdit.addTextChangedListener(new WordCountWatcher(this));
		}

		// The filter allows up to 1000 characters, while onClick rejects 500 or more, so text
		// between those limits can be typed but not submitted.
		diagnosisEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(1000) });
		if (backType == 2 || backType == 5) {
			submitButton.setOnClickListener(this);
			diagnosisEdit.setEnabled(true);
		}
		if (backType == 2 || backType == 5) {
			// The grid starts with one cell holding id 0, a slot for the first picture that
			// submitDiagnosisForm skips.
			Map<Integer, Long> picturePlaceHolder = new HashMap<Integer, Long>();
			picturePlaceHolder.put(0, 0l);
			gridAdapter = new QuestionGridAdapter(this, picturePlaceHolder);
			diagnosisGridView.setAdapter(gridAdapter);
		} else {
			// INVISIBLE hides the button but keeps its layout space.
			submitButton.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void initOther() {
		// Modes 2 and 5 match neither test, so an editable screen loads nothing from the server.
		if (backType == 0 || backType == 4) {
			fetchDiagnosis();
		}
		if (backType == 1 || backType == 3) {
			fetchConclusion();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		switch (resultCode) {
		case RESULT_OK:
			// Set on every successful result, even if decoding later fails, so onBackPressed will
			// then ask for confirmation.
			imageChanged = true;
			switch (requestCode) {
			case galleryRequestCode:
				if (intent != null) {
					Uri selectedImage = intent.getData();
					// 来源于相册
					String[] filePathColumn = { MediaStore.Images.Media.DATA };
					// Looks up the file path of the picked URI through the media DATA column; the
					// cursor is closed in finally, and a missing column or an empty cursor leaves
					// the path null.
					Cursor cursor = getContentResolver().query(selectedImage,
							filePathColumn, null, null, null);
					// This local shadows the field, so gallery picks leave the camera branch's
					// picturePath untouched.
					String picturePath = null;
					if (cursor != null) {
						try {
							int columnIndex = cursor
									.getColumnIndex(filePathColumn[0]);
							if (columnIndex >= 0 && cursor.moveToFirst()) {
								picturePath = cursor.getString(columnIndex);
							}
						} finally {
							cursor.close();
						}
					}

					selectedBitmap = ImageUtils
							.loadCorrectedBitmap(picturePath);
					if (selectedBitmap == null) {
						ToastUtils.show(this, "\u8bf7\u91cd\u65b0\u4e0a\u4f20");
					} else {
						uploadPicture();
					}
				}
				break;
			case cameraRequestCode:
				// The camera branch acts only when no intent comes back, and reads the image from
				// the picturePath field.
				if (intent == null) {
					selectedBitmap = ImageUtils
							.loadCorrectedBitmap(picturePath);
					if (selectedBitmap == null) {
						ToastUtils.show(this, "\u8bf7\u91cd\u65b0\u4e0a\u4f20");
					} else {
						uploadPicture();
					}
				}
				break;
			case documentRequestCode:
				if (intent != null) {
					// Document URIs are turned into a file path by FileUtils.getPath before
					// decoding.
					selectedBitmap = ImageUtils.loadCorrectedBitmap(FileUtils
							.getPath(this, intent.getData()));
					if (selectedBitmap == null) {
						ToastUtils.show(this, "\u8bf7\u91cd\u65b0\u4e0a\u4f20");
					} else {
						uploadPicture();
					}
				}
				break;
			default:
				break;
			}
			;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Leaves at once when the screen is read-only or the text is empty, provided no image has
		// come back; otherwise a dialog asks first, e.g. backType 2 with typed text always asks.
		if (backType == 1 || backType == 4 || backType == 0 || backType == 3
				|| diagnosisEdit.getText().length() <= 0) {
			if (!imageChanged) {
				this.finish();
				return;
			}
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(DiagnosisActivity.this);
		builder.setTitle("\u786e\u8ba4\u8fd4\u56de?");
		builder.setCancelable(true);
		builder.setNegativeButton("\u53d6\u6d88", new DiagnosisDismissListener(this));
		builder.setPositiveButton("\u786e\u8ba4", new DiagnosisExitListener(this));
		builder.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mDiagnosisBtn:
			// 499 characters are submitted; 500 or more only show a toast.
			if (diagnosisEdit.getText().length() < 500) {
				submitDiagnosisForm();
			} else {
				ToastUtils.show(this, "\u7ed3\u8bba\u5b57\u6570\u8d85\u8fc7\u9650\u5236");
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// The cached image is recycled before the base class tears down the activity.
		releaseBitmap();
		super.onDestroy();
	}

	boolean restoringText;
	String textBeforeChange;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Editable modes remember the tapped cell for the upload result; read-only modes open a
		// viewer at the tapped position.
		if (backType == 2 || backType == 5) {
			this.selectedPosition = position;
			showPhotoSourceDialog();
		} else {
			Intent intent = new Intent(this, PictureActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("pictureID",
					(Serializable) pictureIds);
			bundle.putInt("position", position);
			intent.putExtras(bundle);
			startActivity(intent);
		}

	}

}
