/*
 * When the edit button is released, toggles the typed-coordinate panel through toggleEditMode, but
 * only once at least one point exists; otherwise it shows a toast.
 */
package com.bellemex.apps.beamcalculator_lite.arbitrary;

import android.view.MotionEvent;
import android.view.View;

import com.bellemex.apps.beamcalculator_lite.R;

class EditTouchListener implements View.OnTouchListener {
    final ArbitraryFragment arbitraryFragment;

    EditTouchListener(ArbitraryFragment arbitraryFragment) {
        this.arbitraryFragment = arbitraryFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                arbitraryFragment.editcontrol.setBackgroundResource(R.drawable.roundbackground_click);
                break;
            case MotionEvent.ACTION_UP:
                // The pressed look is cleared first, and then toggleEditMode sets the background
                // that matches the panel's new state.
                arbitraryFragment.editcontrol.setBackgroundResource(R.drawable.roundbackground);
                if (BeamState.nodes.size() > 0) {
                    arbitraryFragment.toggleEditMode();
                } else {
                    arbitraryFragment.showToast("No co-ordinates available");
                }
                break;
        }
        return true;
    }
}
