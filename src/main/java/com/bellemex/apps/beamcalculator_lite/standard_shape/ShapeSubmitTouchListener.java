/*
 * Forwards touches on the shape form's OK button: lifting the finger runs
 * StandardShapeInputFragment.submit(), and a press does nothing more.
 */
package com.bellemex.apps.beamcalculator_lite.standard_shape;

import android.view.MotionEvent;
import android.view.View;

class ShapeSubmitTouchListener implements View.OnTouchListener {

    final StandardShapeInputFragment shapeInput;

    ShapeSubmitTouchListener(StandardShapeInputFragment shapeInput) {
        this.shapeInput = shapeInput;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                shapeInput.submit();
                break;
        }
        // Returning true consumes every event, so the button's own click handling never runs.
        return true;
    }
}
