/*
 * Sends the cross-section dialog's OK press to its save(); this.dialog is the fragment, shadowed
 * by the click parameter.
 */
package com.bellemex.apps.beamcalculator_lite.dialog;

import android.content.DialogInterface;

class CrossSectionOkListener implements DialogInterface.OnClickListener{
    final CrossSectionDialog dialog;
    CrossSectionOkListener(CrossSectionDialog dialog){
        this.dialog=dialog;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.save();
    }
}
