package com.torlanix.event;

import android.graphics.Bitmap;

/**
 * Carries a generated barcode image and the text it encodes.
 */
public class GenBarCodeEvent {
    private String input;
    private Bitmap bitmap;

    /**
     * Keeps the bitmap passed in, not a copy, alongside the text it was made from.
     */
    public GenBarCodeEvent(String input, Bitmap bitmap) {
        this.input = input;
        this.bitmap = bitmap;
    }

    public String getInput() {
        return input;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
