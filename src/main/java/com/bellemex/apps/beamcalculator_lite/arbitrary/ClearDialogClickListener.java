/*
 * Handles the Clear button of the scale-change dialog from checkScaleChange by calling resetAll,
 * which empties every drawn point and its loop flags.
 */
package com.bellemex.apps.beamcalculator_lite.arbitrary;

import android.content.DialogInterface;

class ClearDialogClickListener implements DialogInterface.OnClickListener {
    final ArbitraryFragment arbitraryFragment;

    ClearDialogClickListener(ArbitraryFragment arbitraryFragment) {
        this.arbitraryFragment = arbitraryFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        arbitraryFragment.resetAll();
    }
}
