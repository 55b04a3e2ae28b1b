/*
 * Handles CANCEL in the modulus dialog by doing nothing, so it closes without changing the stored
 * modulus.
 */
package com.bellemex.apps.beamcalculator_lite.dialog;

import android.content.DialogInterface;

class ModulusCancelListener implements DialogInterface.OnClickListener{
    final ModulusDialog dialog;
    ModulusCancelListener(ModulusDialog dialog){
        this.dialog=dialog;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
