/*
 * Handles CANCEL in the load dialog by doing nothing, so the dialog closes with no beam value
 * changed.
 */
package com.bellemex.apps.beamcalculator_lite.dialog;

import android.content.DialogInterface;

class LoadCancelListener implements DialogInterface.OnClickListener{
    final LoadDialog dialog;
    LoadCancelListener(LoadDialog dialog){
        this.dialog=dialog;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
