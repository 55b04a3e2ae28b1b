/*
 * Reacts to the load-type radios by recording the chosen type in the static BeamInputs.loadType,
 * setting the dialog's label text and giving its unit spinner the matching adapter.
 */
package com.bellemex.apps.beamcalculator_lite.dialog;

import android.widget.CompoundButton;

import com.bellemex.apps.beamcalculator_lite.R;
import com.bellemex.apps.beamcalculator_lite.model.BeamInputs;
import com.bellemex.apps.beamcalculator_lite.model.LoadType;

class LoadTypeListener implements CompoundButton.OnCheckedChangeListener{
    final LoadDialog dialog;
    LoadTypeListener(LoadDialog dialog){
        this.dialog=dialog;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(this.dialog.udlRadio.isChecked()){
            BeamInputs.loadType = LoadType.UDL;
            this.dialog.shortcutLabel.setText(this.dialog.getResources().getString(R.string.label_lt_shortcut));
            this.dialog.loadUnitSpinner.setAdapter(this.dialog.stressAdapter);
        }
        else if(this.dialog.uilRadio.isChecked()){
            BeamInputs.loadType = LoadType.UIL;
            this.dialog.shortcutLabel.setText(this.dialog.getResources().getString(R.string.label_lt_uil_shortcut));
            this.dialog.loadUnitSpinner.setAdapter(this.dialog.loadAdapter);

        }
        else if(this.dialog.pointRadio.isChecked()){
            BeamInputs.loadType = LoadType.POINT;
            this.dialog.shortcutLabel.setText(this.dialog.getResources().getString(R.string.label_lt_ptl));
            this.dialog.loadUnitSpinner.setAdapter(this.dialog.loadAdapter);
        }
    }
}
