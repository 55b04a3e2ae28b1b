/*
 * Gives BeamResultFragment's editLT field a pressed look on touch and calls the fragment's
 * showLtDialog when the finger lifts.
 */
package com.bellemex.apps.beamcalculator_lite;

import android.view.MotionEvent;
import android.view.View;

class LoadEditTouchListener implements View.OnTouchListener {
    /**
     * The owning fragment. Its editLT view must exist before touches arrive.
     */
    final BeamResultFragment host;

    LoadEditTouchListener(BeamResultFragment host) {
        this.host = host;
    }

    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            // MOVE and any other action leave the look unchanged.
            default:
                break;
            // The editLT dialog opens only when the finger lifts.
            case MotionEvent.ACTION_DOWN:
                // Pressed background while the finger is down.
                this.host.editLT.setBackgroundResource(R.drawable.roundbackground_edit_click);
                break;
            case MotionEvent.ACTION_UP:
                // The plain background returns before the dialog is asked for.
                this.host.editLT.setBackgroundResource(R.drawable.roundbackground_edit);
                this.host.showLtDialog();
                break;
        }
        // Consuming the DOWN event is what makes the matching UP event arrive here.
        return true;
    }
}
