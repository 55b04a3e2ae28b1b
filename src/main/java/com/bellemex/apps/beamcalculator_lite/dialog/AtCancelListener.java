/*
 * Handles CANCEL on the AtDialogFragment dialog by doing nothing; the alert dialog still dismisses
 * itself after the click.
 */
package com.bellemex.apps.beamcalculator_lite.dialog;

import android.content.DialogInterface;

class AtCancelListener implements DialogInterface.OnClickListener {
    final AtDialogFragment dialog;

    AtCancelListener(AtDialogFragment dialog) {
        this.dialog = dialog;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
