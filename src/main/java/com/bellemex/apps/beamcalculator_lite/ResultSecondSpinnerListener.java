package com.bellemex.apps.beamcalculator_lite;

import android.view.View;
import android.widget.AdapterView;

class ResultSecondSpinnerListener implements AdapterView.OnItemSelectedListener {
    final ResultActivity activity;

    ResultSecondSpinnerListener(ResultActivity paramResultActivity) {
        this.activity = paramResultActivity;
    }

    /**
     * Any selection refreshes the stress display. The chosen position and id are not passed on.
     */
    public void onItemSelected(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
        this.activity.updateStressDisplay();
    }

    /**
     * There is nothing to update when the selection becomes empty.
     */
    public void onNothingSelected(AdapterView paramAdapterView) {
    }
}
