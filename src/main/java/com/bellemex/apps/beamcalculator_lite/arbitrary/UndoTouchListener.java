/*
 * Removes the newest point through undoLastPoint when the undo button is released, showing the
 * pressed look between down and up.
 */
package com.bellemex.apps.beamcalculator_lite.arbitrary;

import android.view.MotionEvent;
import android.view.View;

import com.bellemex.apps.beamcalculator_lite.R;

class UndoTouchListener implements View.OnTouchListener {
    final ArbitraryFragment arbitraryFragment;

    UndoTouchListener(ArbitraryFragment arbitraryFragment) {
        this.arbitraryFragment = arbitraryFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                arbitraryFragment.undocontrol.setBackgroundResource(R.drawable.roundbackground_click);
                break;
            case MotionEvent.ACTION_UP:
                arbitraryFragment.undocontrol.setBackgroundResource(R.drawable.roundbackground);
                // Removing the only point also calls resetAll, so every flag is cleared along with
                // the list.
                if (BeamState.nodes.size() == 1) {
                    arbitraryFragment.undoLastPoint();
                    arbitraryFragment.resetAll();
                } else if (BeamState.nodes.size() > 0) {
                    arbitraryFragment.undoLastPoint();
                } else {
                    // undoLastPoint needs at least one point, so with none only a toast and a
                    // reset run.
                    arbitraryFragment.showToast("No co-ordinates available");
                    arbitraryFragment.resetAll();
                }
                break;
        }
        return true;
    }
}
