/*
 * Static helper with no state. Each call allocates a fresh ARGB_8888 bitmap that the caller then
 * owns.
 */
package com.bellemex.apps.beamcalculator_lite.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws a laid-out view into a new bitmap of its size, for the result screen and for sharing.
 */
public class ViewCapture {

    public static Bitmap capture(View view) {
        // A view with zero width or height makes createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // The view and its children paint onto the bitmap-backed canvas.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
