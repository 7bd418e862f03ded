/*
 * Adds a new document to a question: a required text note plus pictures picked in a grid. Clicking
 * a cell stores its position and opens a source dialog. The image comes back through
 * onActivityResult from the camera file, the gallery, the document picker or the album. The image
 * is PNG-encoded and posted, and NewDocumentUploadHandler receives the reply. Saving collects the
 * non-zero picture ids and passes them with the note to SubmitLeaCallback on TaskExecutor.
 * initOther relies on the views found in initListener.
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
import android.provider.MediaStore;
import android.text.InputFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.cloud.adapter.QuestionGridAdapter;
import com.cydarix.pocketdoc.common.activity.BaseActivity;
import com.cydarix.pocketdoc.common.widget.TwoGridView;
import com.cydarix.pocketdoc.connection.HttpHelper;
import com.cydarix.pocketdoc.enums.PictureType;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.global.ServerConfig;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.FileUtils;
import com.cydarix.pocketdoc.utilities.ImageUtils;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.Validator;
import com.cydarix.pocketdoc.utilities.WeakHandler;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增（新病历资料）
 */
@SuppressLint("UseSparseArrays")
public class NewDocumentActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	private GridView documentGrid;
	EditText infoEdit;
	TextView wordCountText;

	private QuestionGridAdapter pictureAdapter;
	private Bitmap bitmap;

	/**
	 * Read from the "passdata" and "orderId" extras in initLayout; each is 0 when its extra is
	 * missing.
	 */
	long questionId, orderId;
	/**
	 * File loaded when the camera request returns without an intent.
	 */
	String cameraPath;

	// 当前点击的图片数组下标
	private int clickedPosition;

	// 请求获取照片
	final int requestCamera = 6, requestGallery = 5,
			requestDocument = 7, requestAlbum = 8;

	// KitKat API 19
	final boolean hasKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	/**
	 * The activity is passed both as the activity and as the handler's referenced object.
	 */
	WeakHandler handler = new NewDocumentHandler(this, this);

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * com.cydarix.pocketdoc.common.activity.BaseActivity#onActivityResult(int,
	 * int, android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled; cancelled or failed pickers leave the grid untouched.
		switch (resultCode) {
		// 操作成功
		case RESULT_OK:
			switch (requestCode) {
			case requestGallery:
				// 直接从相册获取图片
				if (data != null) {
					Uri selectedImage = data.getData();
					// 查询大图片路径
					String[] filePathColumn = { MediaStore.Images.Media.DATA };

					// Asks the content resolver for the file path column of the picked image.
					Cursor cursor = getContentResolver().query(selectedImage,
							filePathColumn, null, null, null);

					// Stays null if the query gives no cursor, lacks the column or returns no row.
					// In that case the bitmap check below decides whether to show the retry toast.
					String picturePath = null;
					if (cursor != null) {
						int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
						if (columnIndex >= 0 && cursor.moveToFirst())
							picturePath = cursor.getString(columnIndex);
						// Closed on every non-null path once the path is read.
						cursor.close();
					}

					bitmap = ImageUtils.loadCorrectedBitmap(picturePath);
					if (bitmap == null) {
						ToastUtils.show(this, "请重新上传");
					} else {
						uploadPicture(bitmap);
					}
				}
				break;
			case requestCamera:
				// 拍照获取图片
				if (data == null) {
					// 压缩图片
					bitmap = ImageUtils.loadCorrectedBitmap(cameraPath);
					if (bitmap == null) {
						ToastUtils.show(this, "请重新上传");
					} else {
						uploadPicture(bitmap);
					}
				}
				break;
			case requestDocument:
				// KitKat新增获取图片
				if (data != null) {
					// The document URI is first turned into a file path by FileUtils.
					bitmap = ImageUtils.loadCorrectedBitmap(FileUtils
							.getPathFromUri(this, data.getData()));
					if (bitmap == null) {
						ToastUtils.show(this, "请重新上传");
					} else {
						uploadPicture(bitmap);
					}
				}
				break;
			// Album picture ids come back under "backdata". A null or empty list leaves the grid as
			// it is.
			case requestAlbum: {
				@SuppressWarnings("unchecked")
				List<Long> albumPictureIds = (List<Long>) data
						.getSerializableExtra("backdata");
				if (albumPictureIds != null && albumPictureIds.size() != 0) {
					addAlbumPictures(albumPictureIds);
				}
				break;
			}
			default:
				break;
			}
			break;
		}
	}

	/*
	 * (非 Javadoc) 方法描述 ：修改当前选中的那张图 参数描述 ： @param pictureId
	 */
	void updateSelectedItem(long pictureId) {
		// 如果是最后一个按钮就在最后一项出新增空白按钮
		if (pictureAdapter.getCount() - 1 == clickedPosition
				&& pictureAdapter.getCount() <= 5) {
			// The true flag asks the adapter to add a new blank cell. That happens only when the
			// last cell was clicked and the grid has at most 5 cells. Example: count 5, position 4
			// gives true; count 6, position 5 gives false, so no further blank cell is added.
			pictureAdapter.addPicture(clickedPosition, pictureId, true);
		} else {
			pictureAdapter.addPicture(clickedPosition, pictureId, false);
		}
	}

	/*
	 * (非 Javadoc) 方法描述 ：上传图片 参数描述 ： @param bitmap
	 */
	private void uploadPicture(Bitmap bitmap) {

		// The loading indicator stays up until the upload reply is handled.
		showLoading();
		RequestParams params = new RequestParams();
		String url = ServerConfig.baseUrl + "picture/uploadPicture";

		// The user id comes from the global application state.
		params.put("userID", String.valueOf(IUEApplication.userId));
		params.put("pictureType",
				String.valueOf(PictureType.QuestionPicture.getValue()));

		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 100 does not change the output. The whole image is
		// held in memory as bytes.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
		// 把图片转换为input
		InputStream is = new ByteArrayInputStream(bos.toByteArray());
		params.put("doctorPicture", is);
		// The reply goes to NewDocumentUploadHandler, which is given this activity.
		HttpHelper.httpPost(url, params, new NewDocumentUploadHandler(this));
	}

	/*
	 * (非 Javadoc) 方法描述 ：提交资料
	 */
	private void submitDocument(String content, List<Long> pictureIds) {
		// The note and the id list are given to SubmitLeaCallback, which TaskExecutor runs.
		TaskExecutor
				.execute(new SubmitLeaCallback(this, content, pictureIds));
	}

	/*
	 * (非 Javadoc) 方法描述 ：填充资料 参数描述 ： @param albumPictureIds
	 */
	private void addAlbumPictures(List<Long> albumPictureIds) {
		// Album pictures are added only when the last cell was clicked; from any other cell the
		// ids are dropped.
		if (pictureAdapter.getCount() - 1 == clickedPosition) {
			// Unlike updateSelectedItem, no cell-count limit is checked before asking for a new
			// blank cell.
			pictureAdapter.addPictures(clickedPosition, albumPictureIds, true);
		}
	}

	/*
	 * (非 Javadoc) 方法描述 ：保存资料
	 */
	final void saveDocument() {
		String content = infoEdit.getText().toString();
		List<Long> pictureIds = new ArrayList<Long>();
		// The note must pass Validator.isValid; otherwise nothing is sent and a toast says the
		// note is empty.
		if (Validator.isValid(content)) {
			for (int i = 0; i < pictureAdapter.getCount(); i++) {
				// Cells holding 0 are empty add cells and are skipped. Example: items [12, 0]
				// submit only [12].
				if ((Long) pictureAdapter.getItem(i) != 0) {
					pictureIds.add((Long) pictureAdapter.getItem(i));
				}
			}

			submitDocument(content, pictureIds);
		} else {
			ToastUtils.show(this, "备注内容不能为空");
		}
	}

	/*
	 * (非 Javadoc) 方法描述 ：弹出图片上传对话框
	 */
	private void showImageSourceDialog() {

		// 弹出对话框获取图片来源途径
		AlertDialog.Builder imageSourceAlertDialog = new AlertDialog.Builder(
				NewDocumentActivity.this, AlertDialog.THEME_HOLO_LIGHT);
		// The choice goes to NewDocumentDialogListener, which receives this activity.
		imageSourceAlertDialog.setItems(R.array.array_image1,
				new NewDocumentDialogListener(this));
		imageSourceAlertDialog.show();
	}

	/**
	 * 方法描述 ：从打开新的文件选择器进行获取图片
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	final void openDocumentPicker() {
		// ACTION_OPEN_DOCUMENT needs API 19. Its result comes back under requestDocument.
		Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		startActivityForResult(intent, requestDocument);
	}

	final void openGalleryPicker() {
		// Its result comes back under requestGallery and is resolved through the MediaStore query.
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.setType("image/*");
		startActivityForResult(i, requestGallery);
	}

	/*
	 * (非 Javadoc) 方法描述 ：回收bitmap
	 */
	final void recycleBitmap() {
		// The check stops a second recycle. Setting the field to null makes later calls do
		// nothing.
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
			bitmap = null;
		}
	}

	/*
	 * (非 Javadoc) 方法描述 ：
	 * 
	 * @see com.cydarix.pocketdoc.common.activity.BaseActivity#initLayout()
	 */
	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_newdocument);
		// The "passdata" extra carries the question id.
		questionId = this.getIntent().getLongExtra("passdata", 0);
		orderId = this.getIntent().getLongExtra("orderId", 0);
	}

	/*
	 * (非 Javadoc) 方法描述 ：
	 * 
	 * @see com.cydarix.pocketdoc.common.activity.BaseActivity#initData()
	 */
	@Override
	protected void initData() {
		titleText.setText("新增资料");
		backView.setVisibility(View.VISIBLE);

		rightText.setText("保存");
		rightText.setVisibility(View.VISIBLE);
		// The right-hand "save" text triggers SaveClickListener.
		rightText.setOnClickListener(new SaveClickListener(this));
	}

	/*
	 * (非 Javadoc) 方法描述 ：
	 * 
	 * @see com.cydarix.pocketdoc.common.activity.BaseActivity#initListener()
	 */
	@Override
	protected void initListener() {
		// 图片选择
		documentGrid = (TwoGridView) findViewById(R.id.mNewDocumentTGV);
		infoEdit = (EditText) findViewById(R.id.mNewDocumentInfoEdt);
		wordCountText = (TextView) findViewById(R.id.mNewDocumentWordCountTxt);
	}

	/*
	 * (非 Javadoc) 方法描述 ：
	 * 
	 * @see com.cydarix.pocketdoc.common.activity.BaseActivity#initOther()
	 */
	@Override
	protected void initOther() {
		// 设置Adapter
		Map<Integer, Long> imgNames = new HashMap<Integer, Long>();
		// The grid starts with one cell holding id 0, the blank add cell. Id 0 marks a cell with
		// no picture.
		imgNames.put(0, 0l);
		pictureAdapter = new QuestionGridAdapter(this, imgNames);
		documentGrid.setAdapter(pictureAdapter);
		documentGrid.setOnItemClickListener(this);

		// 初始化输入限制
		infoEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				250) });

		// NewDocumentTextWatcher receives this activity and watches the note box.
		infoEdit.addTextChangedListener(new NewDocumentTextWatcher(this));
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
		// Stored before the dialog opens, because the picker results later read it.
		clickedPosition = position;
		showImageSourceDialog();
	}
}
