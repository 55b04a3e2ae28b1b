package com.bellemex.apps.beamcalculator_lite;

import android.view.View;
import android.widget.AdapterView;

class ResultFirstSpinnerListener implements AdapterView.OnItemSelectedListener {

    final ResultActivity activity;

    ResultFirstSpinnerListener(ResultActivity paramResultActivity) {
        this.activity = paramResultActivity;
    }

    /**
     * Any selection refreshes the deflection display. The chosen position and id are not passed
     * on.
     */
    public void onItemSelected(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
        this.activity.updateDeflectionDisplay();
    }

    /**
     * There is nothing to update when the selection becomes empty.
     */
    public void onNothingSelected(AdapterView paramAdapterView) {
    }
}
