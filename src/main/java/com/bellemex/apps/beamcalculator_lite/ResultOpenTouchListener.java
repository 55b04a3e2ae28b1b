/*
 * Turns raw touches on the host fragment's calculate button into a press effect and a screen
 * change. Touch down swaps the button background. Touch up restores the other colour, captures the
 * screenshot layout into the host's beam model and starts ResultActivity.
 */
package com.bellemex.apps.beamcalculator_lite;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.bellemex.apps.beamcalculator_lite.model.ViewCapture;

class ResultOpenTouchListener implements View.OnTouchListener {

    final BeamResultFragment host;

    ResultOpenTouchListener(BeamResultFragment host) {
        this.host = host;
    }

    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            default:
                break;
            case MotionEvent.ACTION_DOWN:
                this.host.btnCalBeam.setBackgroundResource(R.color.purple_100);
                break;
            // The diagram is captured before the intent is built, so it is
            // already stored when the next screen starts.
            case MotionEvent.ACTION_UP:
                this.host.btnCalBeam.setBackgroundResource(R.color.purple_500);
                this.host.beamModel.diagram = ViewCapture.capture(this.host.screenshotLayout);
                this.host.startActivity(
                        new Intent(this.host.getActivity(), ResultActivity.class));
                break;
        }
        // Returning true consumes every event, including moves and cancels that change nothing, so
        // the view's own click handling never sees them.
        return true;
    }
}
