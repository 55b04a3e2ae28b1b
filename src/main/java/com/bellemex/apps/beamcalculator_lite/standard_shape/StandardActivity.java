/*
 * Activity for picking a standard cross-section shape. onCreate puts StandardShapeFragment into
 * the container once, and back presses pop fragment transactions before they leave the activity.
 */
package com.bellemex.apps.beamcalculator_lite.standard_shape;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.bellemex.apps.beamcalculator_lite.R;

/**
 * Shows the shape grid; a picked shape's input screen goes on the back stack, so back returns to
 * the grid.
 */
public class StandardActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standard);
        // Adds the shape grid only on first creation; a recreated activity gets its fragments back.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.container, new StandardShapeFragment()).commit();
        }
        // Gives the action bar the same purple_500 colour as MainActivity.
        getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.purple_500)));
    }

    /** Back returns from a shape's input screen to the grid, and leaves only from the grid. */
    @Override
    public void onBackPressed() {
        // popBackStackImmediate returns false when the back stack is empty, which is the grid.
        if (!getFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }
}
