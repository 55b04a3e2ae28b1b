package com.bellemex.apps.beamcalculator_lite.dialog;

import android.content.DialogInterface;

class AtConfirmListener implements DialogInterface.OnClickListener {
    final AtDialogFragment dialog;

    AtConfirmListener(AtDialogFragment dialog) {
        this.dialog = dialog;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        // A dialog recreated by the framework has no listener, so there is no one to notify.
        if (this.dialog.listener != null) {
            this.dialog.listener.onConfirm();
        }
    }
}
