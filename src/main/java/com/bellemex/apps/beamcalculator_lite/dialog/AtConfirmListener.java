package com.bellemex.apps.beamcalculator_lite.dialog;

import android.content.DialogInterface;

class AtConfirmListener implements DialogInterface.OnClickListener {
    final AtDialogFragment dialog;

    AtConfirmListener(AtDialogFragment paramAtDialogFragment) {
        this.dialog = paramAtDialogFragment;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // Throws NullPointerException if setListener was not called before OK.
        this.dialog.listener.onConfirm();
    }
}
