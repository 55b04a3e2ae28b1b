/*
 * Forwards every item picked in a spinner to ResultActivity, which redraws its stress values.
 */
package com.bellemex.apps.beamcalculator_lite;

import android.view.View;
import android.widget.AdapterView;

class StressSpinnerListener implements AdapterView.OnItemSelectedListener {
    /**
     * The activity whose stress display is refreshed on each pick.
     */
    final ResultActivity activity;

    StressSpinnerListener(ResultActivity activity) {
        this.activity = activity;
    }

    /**
     * Any selection refreshes the stress display. The chosen position and id are not passed on.
     */
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        this.activity.updateStressDisplay();
    }

    /**
     * There is nothing to update when the selection becomes empty.
     */
    public void onNothingSelected(AdapterView parent) {
    }
}
