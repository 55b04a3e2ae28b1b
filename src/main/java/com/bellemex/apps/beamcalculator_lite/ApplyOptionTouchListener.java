package com.bellemex.apps.beamcalculator_lite;

import android.view.MotionEvent;
import android.view.View;

class ApplyOptionTouchListener implements View.OnTouchListener {
    final BeamResultFragment host;

    ApplyOptionTouchListener(BeamResultFragment host) {
        this.host = host;
    }

    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            default:
                break;
            // Action 0 is ACTION_DOWN and action 1 is ACTION_UP. The support-type dialog opens
            // only when the finger lifts.
            case 0:
                this.host.editBC.setBackgroundResource(R.drawable.roundbackground_edit_click);
                break;
            case 1:
                this.host.editBC.setBackgroundResource(R.drawable.roundbackground_edit);
                this.host.showBcDialog();
                break;
        }
        // Consuming the DOWN event is what makes the matching UP event arrive here.
        return true;
    }
}
