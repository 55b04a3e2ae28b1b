/*
 * Handles CANCEL on the beam length dialog by doing nothing, so neither the typed length nor the
 * typed density reaches BeamInputs.
 */
package com.bellemex.apps.beamcalculator_lite.dialog;

import android.content.DialogInterface;

class BeamLengthCancelListener implements DialogInterface.OnClickListener {
    final BeamLengthDialogFragment dialog;

    BeamLengthCancelListener(BeamLengthDialogFragment dialog) {
        this.dialog = dialog;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
