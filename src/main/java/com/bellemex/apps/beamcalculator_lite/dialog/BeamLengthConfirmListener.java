/*
 * On OK, asks the beam length dialog to apply its fields; validation, storage and the confirm
 * callback all happen in applyInput.
 */
package com.bellemex.apps.beamcalculator_lite.dialog;

import android.content.DialogInterface;

class BeamLengthConfirmListener implements DialogInterface.OnClickListener {
    final BeamLengthDialogFragment dialog;

    BeamLengthConfirmListener(BeamLengthDialogFragment dialog) {
        this.dialog = dialog;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        this.dialog.applyInput();
    }
}
