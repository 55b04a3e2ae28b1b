/*
 * Watches touches on the GL surface and, on release while the spring flag is set, shows the
 * upgrade message dialog.
 */
package com.bellemex.apps.beamcalculator_lite.arbitrary;

import android.view.MotionEvent;
import android.view.View;

class GlSurfaceTouchListener implements View.OnTouchListener {
    final ArbitraryFragment arbitraryFragment;

    GlSurfaceTouchListener(ArbitraryFragment arbitraryFragment) {
        this.arbitraryFragment = arbitraryFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                if (arbitraryFragment.beamState.hasSpring) {
                    arbitraryFragment.showMessage(arbitraryFragment.beamState.upgradeMessage);
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the surface view's own touch handling
        // still receives it.
        return false;
    }
}
