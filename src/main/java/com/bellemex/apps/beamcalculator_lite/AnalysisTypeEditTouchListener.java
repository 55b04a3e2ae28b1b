/*
 * Turns touches on the analysis-type edit icon into a pressed highlight. On release it restores
 * the normal background and opens the analysis-type dialog through the fragment.
 */
package com.bellemex.apps.beamcalculator_lite;

import android.view.MotionEvent;
import android.view.View;

class AnalysisTypeEditTouchListener implements View.OnTouchListener {


    final BeamResultFragment fragment;

    AnalysisTypeEditTouchListener(BeamResultFragment fr) {
        fragment = fr;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                fragment.editAT.setBackgroundResource(R.drawable.roundbackground_edit_click);
                break;
            case MotionEvent.ACTION_UP:
                fragment.editAT.setBackgroundResource(R.drawable.roundbackground_edit);
                fragment.showAtDialog();
                break;
            default:
        }
        // Every event is reported as consumed, so the view's own touch handling never runs. Other
        // actions, such as a cancelled gesture, change nothing.
        return true;
    }
}
