/*
 * Pages through a fixed list of TouchImageViews inside PictureActivity. Each page has a hidden
 * ImageView that serves as the Universal Image Loader target, and its tag (0 or 1) records whether
 * that page's picture has loaded, so instantiateItem fetches each picture only once.
 * PictureLoadingListener copies the loaded bitmap into the visible TouchImageView. Each
 * TouchImageView's tag must hold its picture id as an integer string.
 */
package com.cydarix.pocketdoc.cloud.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cydarix.pocketdoc.cloud.activity.PictureActivity;
import com.cydarix.pocketdoc.common.widget.TouchImageView;
import com.cydarix.pocketdoc.enums.PictureSize;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.service.PictureService;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class PicturePagerAdapter extends PagerAdapter {

	private List<TouchImageView> images;
	/**
	 * Runs parallel to images with the same size; each entry starts with tag 0, meaning not yet
	 * loaded.
	 */
	private List<ImageView> imageViews;
	/**
	 * Package-visible so PictureLoadingListener can show and hide the activity's loading
	 * indicator.
	 */
	PictureActivity activity;

	private DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
	/**
	 * Caching in memory and on disk lets a picture that has been loaded before come back quickly
	 * without another download.
	 */
	private DisplayImageOptions displayOptions = optionsBuilder
			.displayer(new SimpleBitmapDisplayer()).cacheInMemory(true).cacheOnDisk(true).build();

	public PicturePagerAdapter(PictureActivity activity,List<TouchImageView> images) {
		this.activity = activity;
		this.images = images;
		this.imageViews = new ArrayList<ImageView>();
		for (int i = 0; i < images.size(); i++) {
			ImageView image = new ImageView(activity);
			image.setTag(0);
			imageViews.add(image);
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Since getCount equals the list size, position is already in range and the modulo leaves
		// it unchanged.
		container.removeView(images.get(position % images.size()));
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		TouchImageView image = images.get(position % images.size());
		loadImage(image, position);
		container.addView(image);

		return images.get(position % images.size());
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	private void loadImage(TouchImageView source, int position) {
		// Indexed by the raw position, which stays within range only because getCount limits pages
		// to the list size.
		ImageView loaderView = imageViews.get(position);
		if (Integer.parseInt(loaderView.getTag().toString()) == 0) {

			// The id is read from the tag as an int. Ids of 0 or less skip building a URL and use the
			// local picture chat may pass.
			long pictureId = Integer.parseInt(source.getTag().toString());
			// Used as-is for ids of 0 or less; a positive id such as 37 replaces it with the
			// server URL for the original-size picture built with the current token.
			String url = activity.getIntent().getStringExtra("localPictureURL");
			if (pictureId > 0) {
				url = PictureService.getPictureUrl(pictureId, IUEApplication.getToken(), PictureSize.PictureOriginal);
			}
			try {
				// The loading indicator is shown before the request; PictureLoadingListener hides
				// it on success, failure and cancel.
				activity.showLoading();
				ImageLoader.getInstance().displayImage(url, loaderView, displayOptions, new PictureLoadingListener(this, source));
			} catch (Exception e) {
				System.out.print("");
			}
		}
	}

}
