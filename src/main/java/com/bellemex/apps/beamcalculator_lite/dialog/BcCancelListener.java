/*
 * Handles CANCEL on the BcDialogFragment dialog by doing nothing; a radio choice already written
 * to BeamInputs stays in place.
 */
package com.bellemex.apps.beamcalculator_lite.dialog;

import android.content.DialogInterface;

class BcCancelListener implements DialogInterface.OnClickListener {
    final BcDialogFragment dialog;

    BcCancelListener(BcDialogFragment dialog) {
        this.dialog = dialog;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
    }

}
