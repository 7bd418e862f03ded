/*
 * Shows and edits the doctor's profile as a single group of seven text rows, and lets the doctor
 * replace the avatar. initOther starts background loads of the departments and of the profile; the
 * profile arrives through dispatchDoctorInfo, which builds the rows. Row clicks open a text-input
 * screen or a department picker, and their results come back through onActivityResult into
 * setItemValue. An avatar change goes pick, crop to a 160x160 square PNG, then upload, with each
 * step chained by request codes; saveInfo validates the rows and saves them on a worker task.
 */
package com.cydarix.pocketdoc.setting.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.activity.BaseActivity;
import com.cydarix.pocketdoc.common.activity.MuitiContentActivity;
import com.cydarix.pocketdoc.common.widget.PickerDialog;
import com.cydarix.pocketdoc.common.widget.group.ContainerView;
import com.cydarix.pocketdoc.common.widget.group.RowClickListener;
import com.cydarix.pocketdoc.common.widget.group.RowGroup;
import com.cydarix.pocketdoc.common.widget.group.RowItem;
import com.cydarix.pocketdoc.common.widget.group.TextRowItem;
import com.cydarix.pocketdoc.enums.PictureSize;
import com.cydarix.pocketdoc.enums.PictureType;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.global.ServerConfig;
import com.cydarix.pocketdoc.connection.HttpHelper;
import com.cydarix.pocketdoc.model.Department;
import com.cydarix.pocketdoc.model.DoctorIntroduction;
import com.cydarix.pocketdoc.model.InputModel;
import com.cydarix.pocketdoc.service.PictureService;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.FileUtils;
import com.cydarix.pocketdoc.utilities.ImageUtils;
import com.cydarix.pocketdoc.utilities.Validator;
import com.cydarix.pocketdoc.utilities.WeakHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人资料
 * 
 */
public class PersonDataActivity extends BaseActivity implements
		View.OnClickListener ,RowClickListener{

	WeakHandler handler = new PersonDataHandler(this, this);
	private LinearLayout peopleDataLayout;
	ImageView headImage;
	private ContainerView containerView;
	private PickerDialog departmentDialog;
	/**
	 * departmentNames is the list the department picker offers; departments must be non-null by
	 * the time row 4 is clicked, because its size is checked there.
	 */
	List<Department> departments;
	String[] departmentNames;
	/**
	 * Starts as an empty object from initOther and is replaced by the loaded profile in
	 * showDoctorInfo; saveInfo writes the edited values into whichever instance is current.
	 */
	DoctorIntroduction doctorIntroduction;

	/**
	 * These request codes route each started activity's result in onActivityResult, so the values
	 * 1 to 8 must stay distinct.
	 */
	final int REQUEST_CAMERA = 1;
	private final int REQUEST_OPEN_DOCUMENT = 2;
	private final int REQUEST_CROP_GALLERY = 3;
	private final int REQUEST_CROP_CAMERA = 4;
	private final int REQUEST_CONTACT_PHONE = 5;
	private final int REQUEST_INTRODUCTION = 6;
	private final int REQUEST_SPECIALTY = 7;
	private final int REQUEST_WORK_UNIT = 8;
	/**
	 * Path of the camera capture file; the REQUEST_CAMERA and REQUEST_CROP_CAMERA results read it,
	 * so it has to be set before the camera returns.
	 */
	String imagePath;
	/**
	 * Evaluated once per instance from the running platform version; ACTION_OPEN_DOCUMENT, used by
	 * pickFromDocuments, exists only from KitKat on.
	 */
	final boolean isKitKatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

	/**
	 * showDoctorInfo adds the row group; getItemValue and setItemValue read groups.get(0), so they
	 * fail if called before the profile has loaded.
	 */
	private ArrayList<RowGroup> groups = new ArrayList<RowGroup>();

	private Bitmap bitmap = null;
	boolean isUploading = false;

	/**
	 * 初始化布局
	 */
	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_personaldata);
		showProgress = true;
	}

	/**
	 * 初始化数据
	 */
	@Override
	protected void initData() {
		titleText.setText("个人资料");
		backView.setVisibility(View.VISIBLE);
	}

	/**
	 * 初始化监听器
	 */
	@Override
	protected void initListener() {
		containerView = (ContainerView) findViewById(R.id.mPersonContainView);
		headImage = (ImageView) findViewById(R.id.mPersonHeadportraitImg);
		headImage.setOnClickListener(this);
		peopleDataLayout = (LinearLayout) findViewById(R.id.mPeopleDataLiL);
	}

	/**
	 * 初始化其他部分
	 */
	@Override
	protected void initOther() {
		doctorIntroduction = new DoctorIntroduction();
		loadDepartments();
		loadIntroduction();
	}

	/*
	 * 初始化界面，加载完基本数据才呈现界面
	 */
	private void loadIntroduction() {
		TaskExecutor.execute(new PersonIntroductionLoader(this));
	}

	/*
	 * 顶部保存信息
	 */
	final void saveInfo() {

		// Rows are read by list index: 5 is the introduction, 2 the phone, 6 the specialty and 3
		// the work unit. These indexes equal the row positions because showDoctorInfo adds rows 0
		// to 6 in order.
		String personalIntroduction = getItemValue(5).toString().trim();
		String phone = getItemValue(2).toString();
		String specialty = getItemValue(6).trim();
		String studioTitle = getItemValue(3).trim();

		// Only the phone, introduction and specialty are validated, and the work unit is saved as
		// entered. When validation fails, nothing is changed or sent.
		if (Validator.validateDoctorInfo(phone, personalIntroduction, specialty)) {
			// 个人简介
			doctorIntroduction.setIntroduction(personalIntroduction);
			// 个人擅长
			doctorIntroduction.setSpecialty(specialty);
			// 手机号码
			doctorIntroduction.setPhone(phone);
			// 工作单位
			doctorIntroduction.setStudioTitle(studioTitle);
			doctorIntroduction.setUserID(IUEApplication.getDoctorSetting()
					.getUserID());
			showLoading();
			TaskExecutor.execute(new PersonSettingSaveTask(this));
		}
	}

	private void showPictureDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				this, AlertDialog.THEME_HOLO_LIGHT);
		builder.setItems(R.array.array_image,
				new PhotoPickerDialogListener(this));
		builder.show();
	}

	/**
	 * Opens the system document picker for any openable image; its result returns under
	 * REQUEST_OPEN_DOCUMENT and is then cropped by cropPicture.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	final void pickFromDocuments() {
		Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		startActivityForResult(intent, REQUEST_OPEN_DOCUMENT);
	}

	/**
	 * Asks a content picker to crop the chosen image in one step, to a 1:1 aspect scaled to
	 * 160x160 and written as PNG to facename.png in the temp directory. Because return-data is
	 * false, the REQUEST_CROP_GALLERY branch reads that file rather than the result intent.
	 */
	final void pickFromGallery() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
		intent.setType("image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 160);
		intent.putExtra("outputY", 160);
		intent.putExtra("scale", true);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(
				FileUtils.getTempDir(this), "facename.png")));
		intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
		intent.putExtra("noFaceDetection", true); // no face detection
		startActivityForResult(intent, REQUEST_CROP_GALLERY);
	}

	private void loadDepartments() {
		TaskExecutor.execute(new DepartmentLoadTask2(this));
	}

	/**
	 * 行项目点击跳转
	 */
	@Override
	public void onRowClick(int index) {
		// Rows 0 and 1 (name and title) have no case here, so clicking them does nothing.
		switch (index) {
		case 2:
			// 联系方式
			Intent intent2 = new Intent(this, MuitiContentActivity.class);
			InputModel inputModel2 = new InputModel();
			inputModel2.setTitle("联系手机");
			inputModel2.setHint("请输入您的手机号码");
			if (Validator.isNotEmpty(getItemValue(2))) {
				inputModel2.setContent(getItemValue(2));
			}
			inputModel2.setWordnumber(11);
			intent2.putExtra("muiticontent_type", inputModel2);
			intent2.putExtra("personData", doctorIntroduction);
			startActivityForResult(intent2, REQUEST_CONTACT_PHONE);
			break;
		case 4:
			// 选择科室
			if (departments.size() != 0) {
				departmentDialog = new DepartmentPickerCallback(
						this,
						this,
						R.layout.single_dialog, "科室选择", true,
						departmentNames);
				String str = getItemValue(4);
				departmentDialog.setValues(str, "");
			}
			break;
		case 5:
			// 个人简介
			Intent intent5 = new Intent(this, MuitiContentActivity.class);
			InputModel inputModel5 = new InputModel();
			inputModel5.setTitle("简介");
			inputModel5.setHint("请输入您的个人简介");
			inputModel5.setWordnumber(200);
			if (Validator.isNotEmpty(getItemValue(5))) {
				inputModel5.setContent(getItemValue(5));
			}
			intent5.putExtra("muiticontent_type", inputModel5);
			intent5.putExtra("personData", doctorIntroduction);
			startActivityForResult(intent5, REQUEST_INTRODUCTION);
			break;
		case 6:
			// 个人擅长
			Intent intent6 = new Intent(this, MuitiContentActivity.class);
			InputModel inputModel = new InputModel();
			inputModel.setTitle("擅长");
			inputModel.setHint("请输入您擅长治疗的疾病");
			inputModel.setWordnumber(50);
			if (Validator.isNotEmpty(getItemValue(6))) {
				inputModel.setContent(getItemValue(6));
			}
			intent6.putExtra("muiticontent_type", inputModel);
			intent6.putExtra("personData", doctorIntroduction);
			startActivityForResult(intent6, REQUEST_SPECIALTY);
			break;
		case 3:
			// 工作单位
			Intent intent3 = new Intent(this, MuitiContentActivity.class);
			InputModel inputModel3 = new InputModel();
			inputModel3.setTitle("工作单位");
			inputModel3.setHint("请输入您所在的医院/诊所/工作室");
			inputModel3.setWordnumber(20);
			if (Validator.isNotEmpty(getItemValue(3))) {
				inputModel3.setContent(getItemValue(3));
			}
			intent3.putExtra("muiticontent_type", inputModel3);
			intent3.putExtra("personData", doctorIntroduction);
			startActivityForResult(intent3, REQUEST_WORK_UNIT);
			break;
		default:
			break;
		}
	}

	/*
	 * 获取行项目的值
	 */
	private String getItemValue(int position) {
		// position is a list index, not the item's getPosition. A null right text is returned as
		// "", so callers can trim without a null check.
		RowItem item = groups.get(0).getRows().get(position);
		if (item instanceof TextRowItem) {
			return ((TextRowItem) item).getRightText() == null ? ""
					: ((TextRowItem) item).getRightText();
		}
		return "";
	}

	/*
	 * 设置行项目的值
	 */
	final void setItemValue(int position, String value) {
		// Unlike getItemValue, this matches on each item's getPosition and then redraws the
		// container; a position with no matching text row changes nothing but still redraws.
		for (RowItem item : groups.get(0).getRows()) {
			if (item.getPosition() == position) {
				if (item instanceof TextRowItem) {
					((TextRowItem) item).setRightText(value);
				}
			}
		}
		containerView.update();
	}

	/*
	 * 将显示信息填入行项目
	 */
	private void showDoctorInfo(DoctorIntroduction doctorIntroduction) {
		peopleDataLayout.setVisibility(View.VISIBLE);
		// The avatar is loaded only when a picture ID exists, and the thumbnail URL carries the
		// app token.
		Long pictureID = doctorIntroduction.getPictureID();
		if (pictureID != null) {
			ImageLoader.getInstance().displayImage(
					PictureService.getPictureUrl(
							doctorIntroduction.getPictureID(),
							IUEApplication.getToken(),
							PictureSize.PictureThumbnail),
					headImage,
					ImageUtils.createDisplayOptionsWithDisplayer(R.drawable.default_people_head));
		}

		// Rows get positions 0 to 6 in the same order they are added, which is what lets
		// getItemValue use the list index.
		ArrayList<RowItem> rows = new ArrayList<RowItem>();
		rows.add(new TextRowItem(0, "姓名", doctorIntroduction.getRealName(),
				false));
		// getPostTitle must be non-null here, unlike the department, which is null-checked below.
		rows.add(new TextRowItem(1, "职称", doctorIntroduction.getPostTitle()
				.getDisplayName(), false));
		rows.add(new TextRowItem(2, "联系方式", doctorIntroduction.getPhone(), true));

		rows.add(new TextRowItem(3, "工作单位", doctorIntroduction.getStudioTitle(),
				true));
		// 科室是个实体，需要判断是否存在
		if (doctorIntroduction.getDepartment() != null) {
			rows.add(new TextRowItem(4, "科室", doctorIntroduction.getDepartment()
					.getDepartmentName(), true));
		} else {
			rows.add(new TextRowItem(4, "科室", "", true));
		}
		rows.add(new TextRowItem(5, "个人简介", doctorIntroduction.getIntroduction(),
				true, true));
		rows.add(new TextRowItem(6, "个人擅长", doctorIntroduction.getSpecialty(),
				true, true));
		groups.add(new RowGroup(rows));

		containerView.bind(groups, this, null);
		containerView.update();

		// Replacing the field last means saveInfo edits the loaded object itself, so its fields
		// that no row covers are kept.
		this.doctorIntroduction = doctorIntroduction;
	}

	// 供处理器调用私有的 showDoctorInfo
	static void dispatchDoctorInfo(PersonDataActivity activity,
			DoctorIntroduction introduction) {
		activity.showDoctorInfo(introduction);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// Only RESULT_OK is handled; a cancelled pick, crop or edit leaves everything unchanged.
		switch (resultCode) {
		case Activity.RESULT_OK:
			switch (requestCode) {
			case REQUEST_CAMERA:
				// The camera image is cropped in place: cropAvatar writes back to the same file,
				// and the REQUEST_CROP_CAMERA branch then reads imagePath.
				cropAvatar(Uri.fromFile(new File(imagePath)));
				break;

			case REQUEST_OPEN_DOCUMENT:
				// The document URI is turned into a file path so that it can be handed to the crop
				// activity as a file URI.
				Uri uri = intent.getData();
				String path = FileUtils.getRealPathFromUri(
						getApplicationContext(), uri);
				cropPicture(Uri.fromFile(new File(path)));
				break;
			case REQUEST_CROP_GALLERY:
				// Both gallery routes end here, the direct crop from pickFromGallery and the crop
				// after a document pick, because both write facename.png.
				bitmap = ImageUtils.loadBitmapFromUri(
						this,
						Uri.fromFile(new File(FileUtils.getTempDir(this), "facename.png")));
				// 上传选取的图片
				uploadPicture(bitmap);
				break;
			case REQUEST_CROP_CAMERA:
				bitmap = ImageUtils.loadBitmapFromUri(this,
						Uri.fromFile(new File(imagePath)));

				// 上传选取的图片
				uploadPicture(bitmap);
				break;

			case REQUEST_CONTACT_PHONE:
				// 联系方式
				if (intent != null) {
					String backdata = intent.getStringExtra("backdata");
					setItemValue(2, backdata);
				}
				break;
			case REQUEST_INTRODUCTION:
				// 个人简介
				if (intent != null) {
					String backdata = intent.getStringExtra("backdata");
					setItemValue(5, backdata);
				}
				break;
			case REQUEST_SPECIALTY:
				// 个人擅长
				if (intent != null) {
					String backdata = intent.getStringExtra("backdata");
					setItemValue(6, backdata);
				}
				break;
			case REQUEST_WORK_UNIT:
				// 工作单位
				if (intent != null) {
					String backdata = intent.getStringExtra("backdata");
					setItemValue(3, backdata);
				}
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}

	}

	/**
	 * 照片裁剪
	 */
	private void cropAvatar(Uri uri) {
		// Uses the same crop settings as pickFromGallery, but the output URI is the input itself,
		// so the crop overwrites the camera file and returns under REQUEST_CROP_CAMERA.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 160);
		intent.putExtra("outputY", 160);
		intent.putExtra("scale", true);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
		startActivityForResult(intent, REQUEST_CROP_CAMERA);
	}

	/**
	 * 照片裁剪
	 */
	private void cropPicture(Uri uri) {
		// Crops an existing image file into the shared temp facename.png and returns under
		// REQUEST_CROP_GALLERY, the same path as a direct gallery crop.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 160);
		intent.putExtra("outputY", 160);
		intent.putExtra("scale", true);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(
				FileUtils.getTempDir(this), "facename.png")));
		intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
		intent.putExtra("noFaceDetection", true); // no face detection
		startActivityForResult(intent, REQUEST_CROP_GALLERY);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mPersonHeadportraitImg:
			showPictureDialog();
			break;
		default:
			break;
		}
	}

	/**
	 * isRecycled is checked first so that a second call does not recycle twice; the field is
	 * cleared only when this call does the recycling.
	 */
	final void recycleBitmap() {
		if (bitmap != null) {
			if (!bitmap.isRecycled()) {
				bitmap.recycle();
				bitmap = null;
			}
		}
	}

	@Override
	protected void onDestroy() {
		recycleBitmap();
		super.onDestroy();
	}

	/**
	 * 照片上传个人资料
	 */
	private void uploadPicture(Bitmap bitmap) {
		// The loading indicator is shown here, and PictureUploadResponseHandler receives the HTTP
		// response.
		showLoading();
		RequestParams params = new RequestParams();
		String url = ServerConfig.baseUrl + "picture/uploadPicture";
		// 用户编号
		params.put("userID", String.valueOf(IUEApplication.userId));
		// 图片类型
		params.put("pictureType", String.valueOf(PictureType.Picture.getValue()));

		// The bitmap is encoded as PNG, where the quality value 100 has no effect. The whole byte
		// array is then wrapped in a stream for the multipart field doctorPicture, so the image
		// sits in memory twice during the upload.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		InputStream bs = new ByteArrayInputStream(baos.toByteArray());
		params.put("doctorPicture", bs);
		HttpHelper.httpPost(url, params, new PictureUploadResponseHandler(
				PersonDataActivity.this));
	}

}
