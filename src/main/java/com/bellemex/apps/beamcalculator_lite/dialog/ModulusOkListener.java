/*
 * Sends the modulus dialog's OK press to its save(); this.dialog is the fragment, shadowed by the
 * click parameter.
 */
package com.bellemex.apps.beamcalculator_lite.dialog;

import android.content.DialogInterface;

class ModulusOkListener implements DialogInterface.OnClickListener{
    final ModulusDialog dialog;
    ModulusOkListener(ModulusDialog dialog){
        this.dialog=dialog;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.save();
    }
}
