/*
 * Image-load callback for DoctorIntroductionActivity. When the image arrives, it is stored as
 * sourceBitmap, and a blurred background built by the activity is set on topLayout.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class IntroImageLoadingListener extends SimpleImageLoadingListener {
	
	final DoctorIntroductionActivity activity;
	
	IntroImageLoadingListener(DoctorIntroductionActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Only completion is handled; failure and cancellation keep SimpleImageLoadingListener's empty
	 * methods, so the background stays as it was.
	 */
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		activity.sourceBitmap = loadedImage;
		BitmapDrawable drawable = new BitmapDrawable(activity.getBlurredBackground());
		activity.topLayout.setBackgroundDrawable(drawable);
	}	
	

}
