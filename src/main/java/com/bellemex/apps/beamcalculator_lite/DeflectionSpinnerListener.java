/*
 * Forwards every item picked in a spinner to ResultActivity, which redraws its deflection values.
 */
package com.bellemex.apps.beamcalculator_lite;

import android.view.View;
import android.widget.AdapterView;

class DeflectionSpinnerListener implements AdapterView.OnItemSelectedListener {

    /**
     * The activity whose deflection display is refreshed on each pick.
     */
    final ResultActivity activity;

    DeflectionSpinnerListener(ResultActivity activity) {
        this.activity = activity;
    }

    /**
     * Any selection refreshes the deflection display. The chosen position and id are not passed
     * on.
     */
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        this.activity.updateDeflectionDisplay();
    }

    /**
     * There is nothing to update when the selection becomes empty.
     */
    public void onNothingSelected(AdapterView parent) {
    }
}
