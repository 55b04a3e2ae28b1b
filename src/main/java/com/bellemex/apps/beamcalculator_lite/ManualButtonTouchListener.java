/*
 * Handles touches on the manual-mode button. On release it makes Manual the shared input mode,
 * restyles the mode buttons and redraws the beam onto the fragment's canvas without leaving the
 * screen.
 */
package com.bellemex.apps.beamcalculator_lite;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

import com.bellemex.apps.beamcalculator_lite.model.InputMode;
import com.bellemex.apps.beamcalculator_lite.model.BeamInputs;

class ManualButtonTouchListener implements View.OnTouchListener {


    final BeamResultFragment fragment;

    ManualButtonTouchListener(BeamResultFragment beamResultFragment) {
        fragment = beamResultFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                fragment.btnManual.setBackgroundResource(R.color.purple_50);
                break;
            // Dragging resets the pressed tint. updateModeButtons then recolours all three buttons
            // from the current mode, so this one stays highlighted only if Manual is already the
            // mode.
            case MotionEvent.ACTION_MOVE:
                fragment.btnManual.setBackgroundResource(R.color.purple_500);
                fragment.updateModeButtons();
                break;
            case MotionEvent.ACTION_UP:
                BeamInputs.inputMode = InputMode.Manual;
                fragment.updateModeButtons();
                // The bitmap is cleared first so the new drawing does not sit on top of the
                // previous one.
                fragment.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                fragment.drawView.draw(fragment.canvas);
                break;
            default:
        }
        // Every event is reported as consumed, so the button's own click and press handling never
        // runs.
        return true;
    }
}
