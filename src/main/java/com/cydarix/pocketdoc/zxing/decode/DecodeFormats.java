/*
 * Fixed-size lists from Arrays.asList, one per barcode family: ten one-dimensional formats, QR
 * code and Data Matrix. Adding to one throws UnsupportedOperationException, so merging families
 * needs a new collection.
 */
package com.cydarix.pocketdoc.zxing.decode;

import com.google.zxing.BarcodeFormat;

import java.util.Arrays;
import java.util.Collection;

/**
 * Barcode formats the decoder looks for, by family.
 */
final class DecodeFormats {

	static final Collection<BarcodeFormat> ONE_D_FORMATS = Arrays.asList(BarcodeFormat.UPC_A,
			BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.RSS_14,
			BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF,
			BarcodeFormat.CODABAR);
	static final Collection<BarcodeFormat> QR_CODE_FORMATS = Arrays.asList(BarcodeFormat.QR_CODE);
	static final Collection<BarcodeFormat> DATA_MATRIX_FORMATS = Arrays.asList(BarcodeFormat.DATA_MATRIX);
}
