package com.bellemex.apps.beamcalculator_lite.dialog;

import android.content.DialogInterface;

class BeamLengthConfirmListener implements DialogInterface.OnClickListener {
    final BeamLengthDialogFragment dialog;

    BeamLengthConfirmListener(BeamLengthDialogFragment paramBeamLengthDialogFragment) {
        this.dialog = paramBeamLengthDialogFragment;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // OK validates and saves both fields, then notifies the listener whether or not the input
        // was valid.
        this.dialog.applyInput();
    }
}
