/*
 * Turns a touch on BeamResultFragment's beam-length field into a pressed look and, when the finger
 * lifts, the fragment's beam-length dialog. The fragment passes itself in, and this listener reads
 * its editBeamLength view directly.
 */
package com.bellemex.apps.beamcalculator_lite;

import android.view.MotionEvent;
import android.view.View;

class BeamLengthEditTouchListener implements View.OnTouchListener {
    /**
     * The owning fragment. Its editBeamLength view must be set before the first touch arrives.
     */
    final BeamResultFragment host;

    BeamLengthEditTouchListener(BeamResultFragment host) {
        this.host = host;
    }

    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            // Other actions, such as MOVE, leave the background as it is.
            default:
                break;
            // The beam length dialog opens only when the finger lifts.
            case MotionEvent.ACTION_DOWN:
                // Pressed look while the finger stays down.
                this.host.editBeamLength.setBackgroundResource(R.drawable.roundbackground_edit_click);
                break;
            case MotionEvent.ACTION_UP:
                // The normal background comes back before the dialog opens.
                this.host.editBeamLength.setBackgroundResource(R.drawable.roundbackground_edit);
                this.host.showBeamLengthDialog();
                break;
        }
        // Consuming the DOWN event is what makes the matching UP event arrive here.
        return true;
    }
}
