/*
 * Encodes text with ZXing into a square bit matrix of the given format and side, then paints it
 * into a bitmap with set cells black and the rest white.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * Draws text as a square code of the given format and side, such as the QR code of the shop's app
 * link.
 */
final class QrCodeGenerator {
    private String contents;
    private BarcodeFormat format;
    private int dimension;

    QrCodeGenerator(String contents, Bundle data, String type, String format, int dimension) {
        this.contents = contents;
        // An unknown format name makes valueOf throw IllegalArgumentException.
        this.format = BarcodeFormat.valueOf(format);
        this.dimension = dimension;
    }

    final Bitmap encodeAsBitmap() throws WriterException {
        // Throws WriterException when the contents can't be encoded in this format.
        BitMatrix matrix = new MultiFormatWriter().encode(this.contents, this.format, this.dimension, this.dimension);
        // Sized from the matrix, not the requested dimension, so every cell gets exactly one
        // pixel.
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }
}
