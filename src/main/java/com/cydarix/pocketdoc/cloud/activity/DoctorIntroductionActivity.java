/*
 * Shows one doctor's profile. initLayout reads the doctor id and an optional academic rank from
 * the intent extras. initOther starts LoadIntroductionTask when the id is non-zero, and showDoctor
 * fills the views from the doctor field. The head icon thumbnail goes into both icon views, and
 * getBlurredBackground derives a cached blurred copy from sourceBitmap. Both bitmaps are recycled
 * in onDestroy.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.activity.BaseActivity;
import com.cydarix.pocketdoc.common.widget.ExpandableTextView;
import com.cydarix.pocketdoc.common.widget.ImageDisplayer;
import com.cydarix.pocketdoc.enums.PictureSize;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.DoctorIntroduction;
import com.cydarix.pocketdoc.service.PictureService;
import com.cydarix.pocketdoc.utilities.FastBlur;
import com.cydarix.pocketdoc.utilities.WeakHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

@SuppressLint("ClickableViewAccessibility")
public class DoctorIntroductionActivity extends BaseActivity {
	private TextView teamTitle;
	ImageView headIcon;
	private ImageView littleHeadIcon;
	TextView nameView;
	TextView postTitleView;
	private ExpandableTextView academicRankView;
	private TextView departmentView;
	private TextView studioTitleView;
	private ExpandableTextView specialtyView;
	private ExpandableTextView introductionView;
	private ScrollView topScroll;
	RelativeLayout topLayout;
	/**
	 * 返回按钮
	 */
	private ImageView backButton;
	/**
	 * 模糊背景
	 */
	private Bitmap blurredBitmap;

	float headerScale = 1;

	Bitmap sourceBitmap;

	Long doctorId;

	DoctorIntroduction doctor;

	protected int touchDownY = 0;

	private String academicRank;

	/**
	 * 处理一些异步操作
	 */
	WeakHandler loadCallback = new IntroductionHandler(this, this);

	/**
	 * 加载主页面数据
	 */
	private void loadDoctorInfo() {
		new LoadIntroductionTask(this);
	}

	/**
	 * 获取模糊的背景
	 */
	final Bitmap getBlurredBackground() {
		// Cached: the first call builds the blur, and later calls return the same bitmap until
		// releaseBitmaps clears it. sourceBitmap must be set before the first call.
		if (blurredBitmap != null) {
			return blurredBitmap;
		} else {
			long startTime = System.currentTimeMillis();
			// The source is shrunk to one eighth per side before blurring, e.g. 800x600 becomes
			// 100x75, so the blur works on 1/64 of the pixels. The canvas scale maps the full-size
			// draw onto the small bitmap, and the filter flag smooths the downscale.
			blurredBitmap = Bitmap.createBitmap(
					(int) (sourceBitmap.getWidth() / 8.0F),
					(int) (sourceBitmap.getHeight() / 8.0F),
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(blurredBitmap);
			canvas.scale(1f / 8.0F, 1f / 8.0F);
			Paint paint = new Paint();
			paint.setFlags(Paint.FILTER_BITMAP_FLAG);
			canvas.drawBitmap(sourceBitmap, 0, 0, paint);
			// FastBlur runs with radius argument 5 on the small copy, and its result replaces the
			// cached field.
			blurredBitmap = FastBlur.blur(blurredBitmap, 5, true);
			// Logs how long building the blur took, in milliseconds.
			Log.i("DoctorMainActivity",
					"blur time is:" + (System.currentTimeMillis() - startTime));
			return blurredBitmap;
		}
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_doctor_introduction);
		showTitle = false;
		Intent intent = getIntent();
		// getExtras must be non-null; a missing doctorID reads as 0, which makes initOther skip
		// loading.
		doctorId = intent.getExtras().getLong("doctorID");
		academicRank = intent.getExtras().getString("academicRank");
	}

	@Override
	protected void initData() {
		teamTitle = (TextView) findViewById(R.id.tv_doctor_main_team);
		teamTitle.setText("\u533b\u751f\u7b80\u4ecb");
	}

	@Override
	protected void initListener() {
		headIcon = (ImageView) findViewById(R.id.head_icon);
		try {
			littleHeadIcon = (ImageView) findViewById(R.id.iv_doctor_main_little_headicon);
		} catch (Exception e) {
			System.out.print("");
		}
		headIcon.setOnClickListener(new EmptyClickListener(this));
		nameView = (TextView) findViewById(R.id.tv_doctor_main_name);
		postTitleView = (TextView) findViewById(R.id.tv_doctor_main_posttitle);
		academicRankView = (ExpandableTextView) findViewById(R.id.mAcademicRank);
		departmentView = (TextView) findViewById(R.id.mDepartment);
		studioTitleView = (TextView) findViewById(R.id.mStudioTitleContent);
		specialtyView = (ExpandableTextView) findViewById(R.id.mDoctorIntroSpecialtyExTxt);
		introductionView = (ExpandableTextView) findViewById(R.id.ept_doctor_main_introduction);
		topScroll = (ScrollView) findViewById(R.id.sv_doctor_main_top);
		backButton = (ImageView) findViewById(R.id.mBackImg);
		backButton.setOnClickListener(new BackClickListener(this));
		topLayout = (RelativeLayout) findViewById(R.id.rl_doctor_main_top);
		topScroll.setOnTouchListener(new IntroTouchListener(this));
	}

	@Override
	protected void initOther() {
		// doctorId is a Long, so this comparison unboxes it; a zero id loads nothing.
		if (doctorId != 0)
			loadDoctorInfo();
	}

	public void showDoctor() {
		// The rank comes from the intent, not from the loaded doctor, and its view is shown only
		// when that extra was present.
		if (academicRank != null) {
			academicRankView.setContent(academicRank);
			academicRankView.setVisibility(View.VISIBLE);
		}
		// A null department and an empty department name both show the same fallback text; the
		// studio title follows the same rule below.
		if (doctor.getDepartment() != null) {
			if (doctor.getDepartment().getDepartmentName().equals("")) {
				departmentView.setText("\u8be5\u533b\u751f\u6682\u672a\u586b\u5199");
			} else {
				departmentView.setText(doctor.getDepartment().getDepartmentName());
			}

		} else {
			departmentView.setText("\u8be5\u533b\u751f\u6682\u672a\u586b\u5199");
		}
		if (doctor.getStudioTitle() != null) {
			if (doctor.getStudioTitle().equals("")) {
				studioTitleView.setText("\u8be5\u533b\u751f\u6682\u672a\u586b\u5199");
			} else {
				studioTitleView.setText(doctor.getStudioTitle());
			}
		} else {
			studioTitleView.setText("\u8be5\u533b\u751f\u6682\u672a\u586b\u5199");
		}
		specialtyView.setContent(doctor.getSpecialty());
		introductionView.setContent(doctor.getIntroduction());
		DisplayImageOptions headIconOptions = new DisplayImageOptions.Builder()
				.displayer(new ImageDisplayer()).build();
		// One thumbnail URL, built from the picture id and the current token, goes to both icons;
		// only the large icon gets IntroImageLoadingListener.
		String iconUrl = PictureService.getPictureUrl(doctor.getPictureID(),
				IUEApplication.getToken(), PictureSize.PictureThumbnail);
		ImageLoader.getInstance().displayImage(iconUrl, headIcon,
				headIconOptions, new IntroImageLoadingListener(this));
		ImageLoader.getInstance().displayImage(iconUrl, littleHeadIcon,
				headIconOptions);
		nameView.setText(doctor.getRealName());
		// The doctor must have a non-null post title here, or this line throws.
		postTitleView.setText(doctor.getPostTitle().getDisplayName());
	}

	/**
	 * 释放bitmap对象
	 */
	public void releaseBitmaps() {

		// Each bitmap is recycled and nulled only if present, so a second call does nothing; the
		// null field also makes getBlurredBackground see no cache.
		if (blurredBitmap != null) {
			blurredBitmap.recycle();
			blurredBitmap = null;
			System.gc();
		}
		if (sourceBitmap != null) {
			sourceBitmap.recycle();
			sourceBitmap = null;
			System.gc();
		}

	}

	protected int dragDistance;

	@Override
	protected void onDestroy() {
		// Bitmaps are released before the base class tears down the activity.
		releaseBitmaps();
		super.onDestroy();
	}

}
