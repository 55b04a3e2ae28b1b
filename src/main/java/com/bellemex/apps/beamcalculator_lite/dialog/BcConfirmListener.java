package com.bellemex.apps.beamcalculator_lite.dialog;

import android.content.DialogInterface;

class BcConfirmListener implements DialogInterface.OnClickListener {
    final BcDialogFragment dialog;

    BcConfirmListener(BcDialogFragment paramBcDialogFragment) {
        this.dialog = paramBcDialogFragment;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // Throws NullPointerException if setListener was not called before OK.
        this.dialog.listener.onConfirm();
    }
}
