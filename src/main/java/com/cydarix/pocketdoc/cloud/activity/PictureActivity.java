/*
 * Shows pictures full screen in a pager. It reads a list of ids or a single Long id and a start
 * index. It builds one TouchImageView per id, tagged with that id, and pages them through
 * PicturePagerAdapter. A single tap goes to PictureExitListener and a long press to
 * PictureLongClickListener. SaveBitmapTask writes a bitmap to external storage as a JPEG, toasts
 * the outcome and turns off the drawing cache of currentView. currentView must therefore be set
 * before a save finishes.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.cloud.adapter.PicturePagerAdapter;
import com.cydarix.pocketdoc.common.widget.LoadingDialog;
import com.cydarix.pocketdoc.common.widget.TouchImageView;
import com.cydarix.pocketdoc.utilities.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 大图显示Activity
 */
public class PictureActivity extends Activity {

	private ViewPager viewPager;
	private List<Long> pictureIds;

	private int startPosition;

	ArrayList<TouchImageView> pictureViews;

	/**
	 * Read by SaveBitmapTask when a save ends.
	 */
	TouchImageView currentView;

	private LoadingDialog loadingDialog;

	/*
	 * (非 Javadoc) 方法描述 ：实例化TouchImageView并设置监听器
	 */
	private void createPictureViews() {
		// Views are created in id order, so pager page i shows id i.
		pictureViews = new ArrayList<TouchImageView>();
		for (int i = 0; i < pictureIds.size(); i++) {
			TouchImageView mTouchImageView = new TouchImageView(this);
			android.widget.RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);

			mTouchImageView.setTag(pictureIds.get(i));
			mTouchImageView.setLayoutParams(viewParams);

			pictureViews.add(mTouchImageView);
			// Each view gets its own exit and long-press listener, each given this activity.
			mTouchImageView.setmSingleClick(new PictureExitListener(this));
			mTouchImageView.setOnLongClickListener(new PictureLongClickListener(this));
		}
	}

	/**
	 * 保存图片
	 */
	class SaveBitmapTask extends AsyncTask {

		/**
		 * 保存图片到本地
		 * 
		 * @param photo
		 * @return
		 */
		protected String savePicture(Bitmap... photo) {
			// The failure text is returned if any step below throws.
			String result = getResources().getString(R.string.save_picture_failed);
					
			try {
				String rootDir = Environment.getExternalStorageDirectory()
						.toString();
				File dir = new File(rootDir + "/Download/IUE");

				// 若保存图片文件夹不存在,则新建一个文件夹
				if (!dir.exists()) {
					// The mkdirs result is not checked. If the folder still is not there, opening
					// the stream throws and the failure text is returned.
					dir.mkdirs();
				}

				// 定义图片文件
				File iueImage = new File(dir.getAbsolutePath(),
						new Date().getTime() + ".jpg");
				FileOutputStream fos;
				// 创建文件流
				fos = new FileOutputStream(iueImage);

				// 将当前的图片保存到文件夹中
				photo[0].compress(Bitmap.CompressFormat.JPEG, 100, fos);

				fos.flush();
				fos.close();

				// The success text is formatted with the folder path.
				result = getResources().getString(
						R.string.save_picture_success,
						dir.getAbsolutePath());
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		protected void showSaveResult(String result) {
			// Runs from onPostExecute on the UI thread, so the toast and the view change are made
			// there.
			ToastUtils.show(PictureActivity.this, result);

			// 关闭图片缓存区
			currentView.setDrawingCacheEnabled(false);
		}

		@Override
		protected Object doInBackground(Object... params) {
			// The raw task is handed an Object[], so the bitmap is cast on its own.
			return savePicture((Bitmap) params[0]);
		}

		@Override
		protected void onPostExecute(Object result) {
			showSaveResult((String) result);
		}
	}

	public void showLoading() {
		// Created once on first use and reused afterwards.
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.create(this);
		}
		loadingDialog.show();
	}

	public void hideLoading() {
		// Does nothing if the dialog was never created.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picture);

		viewPager = (ViewPager) findViewById(R.id.mPictureVP);

		// Expects the "pictureID" and "position" extras that OrderReceivingActivity puts in. Chat
		// sends a single Long instead, plus "localPictureURL" for a picture not on the server.
		Object ids = this.getIntent().getExtras().getSerializable("pictureID");
		// A single Long becomes a one-element list, and anything else is cast to a list.
		pictureIds = ids instanceof Long ? Collections.singletonList((Long) ids) : (List<Long>) ids;
		// getInt gives 0 when "position" is missing.
		startPosition = this.getIntent().getExtras().getInt("position");

		// Needs pictureIds set first; the adapter below needs the views it creates.
		createPictureViews();

		// 设置adapter
		PicturePagerAdapter pictureAdapter = new PicturePagerAdapter(
				PictureActivity.this, pictureViews);
		viewPager.setAdapter(pictureAdapter);
		viewPager.setOnPageChangeListener(new PicturePageChangeListener(this));

		// 显示点击的那张图片
		if (pictureIds.size() > 0) {
			// With an empty id list the pager has no pages, and no page is selected.
			viewPager.setCurrentItem(startPosition);
		}
	}
}
