/*
 * The loaders take a file path or a content Uri and return a Bitmap, or null. The option builders
 * set one drawable for loading, for an empty Uri and for failure, with memory and disk caching.
 * The bank helpers map a BankType to drawable and colour resources.
 */
package com.cydarix.pocketdoc.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.widget.ImageDisplayer;
import com.cydarix.pocketdoc.enums.BankType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap loading (downscaled to at most MAX_SIDE pixels a side), image-loader options and bank
 * card images. The loaders return null when the picture cannot be read.
 */
public class ImageUtils {
	private static final int MAX_SIDE = 1280;

	public static DisplayImageOptions createPlainDisplayOptions(int drawableRes) {
		return new DisplayImageOptions.Builder().showImageOnLoading(drawableRes)
				.showImageForEmptyUri(drawableRes).showImageOnFail(drawableRes)
				.cacheInMemory(true).cacheOnDisk(true).build();
	}

	public static DisplayImageOptions createDisplayOptionsWithDisplayer(int drawableRes) {
		// cloneFrom copies every plain option, and only the displayer is added on top.
		return new DisplayImageOptions.Builder().cloneFrom(createPlainDisplayOptions(drawableRes))
				.displayer(new ImageDisplayer()).build();
	}

	public static Bitmap loadBitmap(String path) {
		if (path == null)
			return null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This first decode fills in only outWidth and outHeight and returns no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = 1;
		// inSampleSize doubles until the longer side fits: a 4000 x 3000 photo tries 4000, then
		// 2000, then 1000, so it decodes at 1000 x 750 with a sample size of 4.
		while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE)
			options.inSampleSize *= 2;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	/** loadBitmap turned upright by the picture's EXIF orientation */
	public static Bitmap loadCorrectedBitmap(String path) {
		Bitmap bitmap = loadBitmap(path);
		if (bitmap == null)
			return null;
		int degrees = 0;
		try {
			// Only the three plain rotations are handled; any other tag, or a missing one, leaves
			// degrees at 0.
			switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL)) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degrees = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degrees = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degrees = 270;
				break;
			}
		} catch (IOException e) {
			// If the EXIF data cannot be read, the error is printed and the bitmap is returned
			// unrotated.
			e.printStackTrace();
		}
		if (degrees == 0)
			return bitmap;
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		// This makes a new bitmap; at 90 and 270 degrees its width and height are swapped, and
		// filter true smooths the rotated pixels.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	public static Bitmap loadBitmapFromUri(Context context, Uri uri) {
		try {
			InputStream in = context.getContentResolver().openInputStream(uri);
			try {
				// Decoded at full size, without the MAX_SIDE downscaling that loadBitmap applies.
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static byte[] readFileBytes(String path) {
		try {
			File file = new File(path);
			// The array is sized once from file.length(), and the loop repeats the read until that
			// many bytes are in, since one read may return fewer.
			byte[] data = new byte[(int) file.length()];
			FileInputStream in = new FileInputStream(file);
			try {
				int read = 0;
				while (read < data.length)
					read += in.read(data, read, data.length - read);
			} finally {
				in.close();
			}
			return data;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static int getBankIconRes(BankType bankType) {
		// Switching on a null bankType throws NullPointerException; any constant not listed gets
		// the generic icon.
		switch (bankType) {
		case ICBC:
			return R.drawable.ic_bank_icbc;
		case ABC:
			return R.drawable.ic_bank_abc;
		case CMB:
			return R.drawable.ic_bank_cmb;
		case CBC:
			return R.drawable.ic_bank_cbc;
		case hzbank:
			return R.drawable.ic_bank_hzbank;
		default:
			return R.drawable.ic_bank_unknown;
		}
	}

	/** start and end colour of the card background; {0, 0} for none */
	public static int[] getBankColors(BankType bankType) {
		// Returns colour resource ids, not colour values; they still have to be resolved through
		// Resources.
		switch (bankType) {
		case ICBC:
			return new int[] { R.color.bank_icbc_start, R.color.bank_icbc_end };
		case ABC:
			return new int[] { R.color.bank_abc_start, R.color.bank_abc_end };
		case CMB:
			return new int[] { R.color.bank_cmb_start, R.color.bank_cmb_end };
		case CBC:
			return new int[] { R.color.bank_cbc_start, R.color.bank_cbc_end };
		case hzbank:
			return new int[] { R.color.bank_hzbank_start, R.color.bank_hzbank_end };
		default:
			return new int[] { 0, 0 };
		}
	}
}
