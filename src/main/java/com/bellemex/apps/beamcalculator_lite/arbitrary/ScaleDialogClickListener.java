/*
 * Handles the Scale button of the scale-change dialog; the click does nothing, so the dialog
 * closes and the points stay under the scale that checkScaleChange already loaded.
 */
package com.bellemex.apps.beamcalculator_lite.arbitrary;

import android.content.DialogInterface;

class ScaleDialogClickListener implements DialogInterface.OnClickListener{
    final ArbitraryFragment arbitraryFragment;

    ScaleDialogClickListener(ArbitraryFragment arbitraryFragment) {
        this.arbitraryFragment = arbitraryFragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int whichButton) {
    }
}
