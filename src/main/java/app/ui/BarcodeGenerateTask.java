/*
 * Turns the first input string into a black-and-white bitmap with ZXing on a worker thread. The
 * input and any error message are kept in fields, so that onPostExecute on the main thread can
 * post the right event. Callers pass the text to execute and listen on the default EventBus.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.torlanix.event.ErrorHandle;
import com.torlanix.event.GenBarCodeEvent;

import de.greenrobot.event.EventBus;

/**
 * Draws a barcode of the given size and format off the main thread, then posts it as a
 * GenBarCodeEvent, or an ErrorHandle when the text can't be drawn in that format.
 */
public final class BarcodeGenerateTask extends AsyncTask<String, Void, Bitmap> {
    private int width;
    private int height;
    private BarcodeFormat format;
    private String input;
    private String error;

    public BarcodeGenerateTask(int width, int height, BarcodeFormat format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    @Override
    protected final Bitmap doInBackground(String... inputs) {
        // Only the first argument is drawn; input is kept so the event can pair the bitmap with
        // its text.
        input = inputs[0];
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(input, format, width, height);
            // The bitmap takes the matrix's own size, so every module of the code gets a pixel.
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            error = e.getMessage();
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            EventBus.getDefault().post(new GenBarCodeEvent(input, bitmap));
        } else {
            EventBus.getDefault().post(new ErrorHandle(error));
        }
    }
}
