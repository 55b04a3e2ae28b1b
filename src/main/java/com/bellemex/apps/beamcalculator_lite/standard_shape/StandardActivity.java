package com.bellemex.apps.beamcalculator_lite.standard_shape;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.f;

import com.bellemex.apps.beamcalculator_lite.R;

/**
 * Shows the shape grid; a picked shape's input screen goes on the back stack, so back returns to
 * the grid.
 */
public class StandardActivity extends f {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standard);
        // Adds the shape grid only on first creation; a recreated activity gets its fragments back.
        if (savedInstanceState == null) {
            g().a().a(R.id.container, new StandardShapeFragment()).b();
        }
        h().a(new ColorDrawable(getResources().getColor(R.color.purple_500)));
    }
}
