package com.rootsoft.bitmaplibrary;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/** Stand-in for the BitmapLibrary B4A library, written from its callers: turns a bitmap. */
public class BitmapLibrary {
    /** A new bitmap: the given one turned clockwise by the given degrees. */
    public Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
