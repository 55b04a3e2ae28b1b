/*
 * Handles CANCEL in the dialog from ArbitraryFragment.showMessage; the click does nothing, so the
 * dialog just closes and the screen stays.
 */
package com.bellemex.apps.beamcalculator_lite.arbitrary;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener{
    final ArbitraryFragment arbitraryFragment;

    CancelDialogClickListener(ArbitraryFragment arbitraryFragment) {
        this.arbitraryFragment = arbitraryFragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int whichButton) {
    }
}
