package com.bellemex.apps.beamcalculator_lite;

import android.view.MotionEvent;
import android.view.View;

class SolveTouchListener implements View.OnTouchListener {
    final BeamResultFragment host;

    SolveTouchListener(BeamResultFragment host) {
        this.host = host;
    }

    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            default:
                break;
            // Action 0 is ACTION_DOWN and action 1 is ACTION_UP. The beam length dialog opens only
            // when the finger lifts.
            case 0:
                this.host.editBeamLength.setBackgroundResource(R.drawable.roundbackground_edit_click);
                break;
            case 1:
                this.host.editBeamLength.setBackgroundResource(R.drawable.roundbackground_edit);
                this.host.showBeamLengthDialog();
                break;
        }
        // Consuming the DOWN event is what makes the matching UP event arrive here.
        return true;
    }
}
