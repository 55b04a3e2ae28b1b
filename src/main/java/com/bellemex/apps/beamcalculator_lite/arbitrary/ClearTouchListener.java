/*
 * Gives the clear button a pressed look on touch-down; on release it restores the look and calls
 * resetAll to wipe the drawing.
 */
package com.bellemex.apps.beamcalculator_lite.arbitrary;

import android.view.MotionEvent;
import android.view.View;

import com.bellemex.apps.beamcalculator_lite.R;

class ClearTouchListener implements View.OnTouchListener {
    final ArbitraryFragment arbitraryFragment;

    ClearTouchListener(ArbitraryFragment arbitraryFragment) {
        this.arbitraryFragment = arbitraryFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                arbitraryFragment.clearcontrol.setBackgroundResource(R.drawable.roundbackground_click);
                break;
            case MotionEvent.ACTION_UP:
                arbitraryFragment.clearcontrol.setBackgroundResource(R.drawable.roundbackground);
                arbitraryFragment.resetAll();
                break;
        }
        // Consuming the down event is what lets the later up event reach this listener.
        return true;
    }
}
