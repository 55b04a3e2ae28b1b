/*
 * Writes the chosen support type into the static BeamInputs.supportType whenever a watched radio
 * button changes. It reads the dialog's button fields rather than the event arguments. FF is
 * checked first, then SS, then CL, so the first checked button wins; if none is checked, the
 * stored type is left as it was.
 */
package com.bellemex.apps.beamcalculator_lite.dialog;

import android.widget.CompoundButton;

import com.bellemex.apps.beamcalculator_lite.model.BeamInputs;
import com.bellemex.apps.beamcalculator_lite.model.SupportType;

class BcCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final BcDialogFragment dialog;

    BcCheckedChangeListener(BcDialogFragment dialog) {
        this.dialog = dialog;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (this.dialog.ffButton.isChecked())
            BeamInputs.supportType = SupportType.FF;
        else if (this.dialog.ssButton.isChecked())
            BeamInputs.supportType = SupportType.SS;
        else if (this.dialog.clButton.isChecked())
            BeamInputs.supportType = SupportType.CL;

    }
}
