/*
 * Receives image-loader callbacks for one page of PicturePagerAdapter. Every outcome hides the
 * activity's loading indicator, and on success the bitmap is copied into the visible
 * TouchImageView.
 */
package com.cydarix.pocketdoc.cloud.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.cydarix.pocketdoc.common.widget.TouchImageView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class PictureLoadingListener extends SimpleImageLoadingListener {

		final PicturePagerAdapter owner;
		private final TouchImageView image;

		PictureLoadingListener(PicturePagerAdapter picturePagerAdapter, TouchImageView image) {
			this.owner = picturePagerAdapter;
			this.image = image;
		}

		/**
		 * Setting the hidden loader view's tag to 1 tells PicturePagerAdapter.loadImage this page
		 * is done, so revisiting the page skips another fetch.
		 */
		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			owner.activity.hideLoading();
			((ImageView)view).setTag(1);
			image.setImageBitmap(loadedImage);
		}

		/**
		 * Failure and cancel leave the tag at 0, so the next instantiateItem for this page tries
		 * the load again.
		 */
		@Override
		public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
			owner.activity.hideLoading();
		}

		@Override
		public void onLoadingCancelled(String imageUri, View view) {
			owner.activity.hideLoading();
		}
	}
