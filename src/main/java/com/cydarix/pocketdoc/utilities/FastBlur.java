/*
 * blur copies the pixels into an array, blurs along rows into a second array, then along columns
 * back again, and writes the result out. The source is changed in place only when reuse is allowed
 * and it is mutable; otherwise an ARGB_8888 copy is blurred.
 */
package com.cydarix.pocketdoc.utilities;

import android.graphics.Bitmap;

/**
 * Box blur: each pixel becomes the mean of the (2 * radius + 1) square around it, done as a
 * horizontal then a vertical pass.
 */
public class FastBlur {

	public static Bitmap blur(Bitmap source, int radius, boolean canReuseInBitmap) {
		Bitmap bitmap = canReuseInBitmap && source.isMutable() ? source
				: source.copy(Bitmap.Config.ARGB_8888, true);
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		if (radius < 1 || w == 0 || h == 0)
			return bitmap;
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		int[] temp = new int[w * h];
		blurPass(pixels, temp, w, h, radius, 1, w);
		// The second pass swaps the length and line count and the two steps: it walks columns, one
		// pixel apart, whose neighbours lie w apart in the array.
		blurPass(temp, pixels, h, w, radius, w, 1);
		bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
		return bitmap;
	}

	/** blurs lines of length len (step apart in the array); lines start lineStep apart */
	private static void blurPass(int[] in, int[] out, int len, int lines, int radius, int step, int lineStep) {
		for (int line = 0; line < lines; line++) {
			int base = line * lineStep;
			for (int i = 0; i < len; i++) {
				int a = 0, r = 0, g = 0, b = 0, n = 0;
				// Near an edge the window is clipped to the line, and n counts the pixels actually
				// summed: i = 0 with radius 2 averages 3 pixels.
				for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++, n++) {
					int p = in[base + k * step];
					a += p >>> 24;
					r += (p >> 16) & 0xff;
					g += (p >> 8) & 0xff;
					b += p & 0xff;
				}
				// Each channel is averaged separately with integer division, which rounds down.
				out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
			}
		}
	}
}
