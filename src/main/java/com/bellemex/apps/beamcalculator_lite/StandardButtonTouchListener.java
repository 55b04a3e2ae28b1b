/*
 * Handles touches on the standard-mode button. Touch-down shows a pressed tint and dragging
 * restores the mode colours. On release, the shared input mode switches to Standard and the
 * standard-shape activity starts.
 */
package com.bellemex.apps.beamcalculator_lite;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.bellemex.apps.beamcalculator_lite.model.BeamInputs;
import com.bellemex.apps.beamcalculator_lite.model.InputMode;
import com.bellemex.apps.beamcalculator_lite.standard_shape.StandardActivity;

class StandardButtonTouchListener implements View.OnTouchListener {


    final BeamResultFragment fragment;

    StandardButtonTouchListener(BeamResultFragment beamResultFragment) {
        fragment = beamResultFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                fragment.btnStandard.setBackgroundResource(R.color.purple_50);
                break;
            // Dragging resets the pressed tint. updateModeButtons then recolours all buttons from
            // the current mode, which clears beamModel.hasLoad if Standard is already active.
            case MotionEvent.ACTION_MOVE:
                fragment.btnStandard.setBackgroundResource(R.color.purple_500);
                fragment.updateModeButtons();
                break;
            case MotionEvent.ACTION_UP:
                // Setting Standard before updateModeButtons makes that call clear
                // beamModel.hasLoad and hide the cross-section edit icon before the standard-shape
                // activity opens.
                BeamInputs.inputMode = InputMode.Standard;
                fragment.updateModeButtons();
                Intent intent = new Intent(fragment.getActivity(), StandardActivity.class);
                fragment.startActivity(intent);
                break;
            default:
        }
        return true;
    }
}
