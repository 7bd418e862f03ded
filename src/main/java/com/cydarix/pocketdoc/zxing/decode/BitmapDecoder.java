/*
 * Sets up a ZXing MultiFormatReader to recognise one-dimensional barcodes, QR codes and Data
 * Matrix codes, with UTF8 as the character-set hint.
 */
package com.cydarix.pocketdoc.zxing.decode;

import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;

import java.util.Hashtable;
import java.util.Vector;

public class BitmapDecoder {

    MultiFormatReader multiFormatReader = new MultiFormatReader();

    public BitmapDecoder(Context context) {
        Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>(2);
        Vector<BarcodeFormat> decodeFormats = new Vector<BarcodeFormat>();
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = new Vector<BarcodeFormat>();
            decodeFormats.addAll(DecodeFormats.ONE_D_FORMATS);
            decodeFormats.addAll(DecodeFormats.QR_CODE_FORMATS);
            decodeFormats.addAll(DecodeFormats.DATA_MATRIX_FORMATS);
        }
        // POSSIBLE_FORMATS limits the reader to the listed formats, and CHARACTER_SET says how to
        // turn decoded bytes into text.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8");

        // Hints are stored on the reader here, so later decode calls on it reuse them.
        multiFormatReader.setHints(hints);

    }

}
