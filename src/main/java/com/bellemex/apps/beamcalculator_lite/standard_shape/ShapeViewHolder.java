/*
 * Caches a grid row's label and icon so ShapeAdapter skips repeat lookups.
 */
package com.bellemex.apps.beamcalculator_lite.standard_shape;

import android.widget.ImageView;
import android.widget.TextView;

public class ShapeViewHolder {
    public TextView label;
    public ImageView icon;
}
