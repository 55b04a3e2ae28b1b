/*
 * Handles touches on the arbitrary-mode button. Touch-down shows a pressed tint, and dragging
 * restores the mode colours. On release, the shared input mode switches to Arbitrary and the
 * arbitrary-beam activity starts.
 */
package com.bellemex.apps.beamcalculator_lite;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.bellemex.apps.beamcalculator_lite.arbitrary.ArbitraryActivity;
import com.bellemex.apps.beamcalculator_lite.model.BeamInputs;
import com.bellemex.apps.beamcalculator_lite.model.InputMode;

class ArbitraryButtonTouchListener implements View.OnTouchListener {


    final BeamResultFragment fragment;

    ArbitraryButtonTouchListener(BeamResultFragment beamResultFragment) {
        fragment = beamResultFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                fragment.btnArbitrary.setBackgroundResource(R.color.purple_50);
                break;
            // Dragging resets the pressed tint. updateModeButtons then recolours all three mode
            // buttons from the current mode, so this one stays highlighted only if Arbitrary is
            // already the mode.
            case MotionEvent.ACTION_MOVE:
                fragment.btnArbitrary.setBackgroundResource(R.color.purple_500);
                fragment.updateModeButtons();
                break;
            case MotionEvent.ACTION_UP:
                // The mode is set before updateModeButtons so the buttons already show Arbitrary
                // as selected when the new activity opens.
                BeamInputs.inputMode = InputMode.Arbitrary;
                fragment.updateModeButtons();
                Intent intent = new Intent(fragment.getActivity(), ArbitraryActivity.class);
                fragment.startActivity(intent);
                break;
            default:
        }
        return true;
    }
}
