/*
 * Handles the button that closes the current loop. The first press with at least 3 points marks
 * the outer loop done and records supportIndex as the position where inner points start. With a
 * roller, a later press with at least 3 inner points closes the inner loop. Otherwise a toast
 * explains why nothing happened.
 */
package com.bellemex.apps.beamcalculator_lite.arbitrary;

import android.view.MotionEvent;
import android.view.View;

import com.bellemex.apps.beamcalculator_lite.R;

class CompleteTouchListener implements View.OnTouchListener {
    final ArbitraryFragment arbitraryFragment;

    CompleteTouchListener(ArbitraryFragment arbitraryFragment) {
        this.arbitraryFragment = arbitraryFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                arbitraryFragment.completecontrol.setBackgroundResource(R.drawable.roundbackground_click);
                break;
            case MotionEvent.ACTION_UP:
                arbitraryFragment.completecontrol.setBackgroundResource(R.drawable.roundbackground);
                // Without a roller, each press with 3 or more points moves supportIndex to the
                // current count, even when the outer loop is already done.
                if (BeamState.nodes.size() > 2 && arbitraryFragment.beamState.hasRoller == false) {
                    if (!arbitraryFragment.beamState.hasFixedStart) {
                        arbitraryFragment.startInnerGeometry();
                    }
                    arbitraryFragment.beamState.supportIndex = BeamState.nodes.size();
                } else if (BeamState.nodes.size() > arbitraryFragment.beamState.supportIndex + 2
                        && arbitraryFragment.beamState.hasRoller
                        && arbitraryFragment.beamState.hasFixedEnd == false) {
                        // Example: supportIndex 4 with 7 points gives 7 > 6, so the 3 inner points
                        // close the loop.
                        arbitraryFragment.startInnerGeometry();
                } else if (BeamState.nodes.size() > 0) {
                    if (BeamState.nodes.size() <= 2) {
                        arbitraryFragment.showToast("Minimum 3 co-ordinates required");
                    } else if (arbitraryFragment.beamState.hasRoller && BeamState.nodes.size() <= arbitraryFragment.beamState.supportIndex + 2) {
                        arbitraryFragment.showToast("Minimum 3 co-ordinates required");
                    }
                } else {
                    arbitraryFragment.showToast("No co-ordinates available");
                }
                break;
        }
        return true;
    }
}
