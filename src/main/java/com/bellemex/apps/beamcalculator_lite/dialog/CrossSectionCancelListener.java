/*
 * Handles CANCEL in the cross-section dialog by doing nothing, so the dialog closes and no beam
 * value changes.
 */
package com.bellemex.apps.beamcalculator_lite.dialog;

import android.content.DialogInterface;

class CrossSectionCancelListener implements DialogInterface.OnClickListener{
    final CrossSectionDialog dialog;
    CrossSectionCancelListener(CrossSectionDialog dialog){
        this.dialog=dialog;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
