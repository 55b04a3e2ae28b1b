/*
 * Finishes drawing when the calculate button is released. It accepts the geometry, runs
 * DeflectionCalculator, sets BeamInputs.hasLoad and closes the screen; otherwise a toast explains
 * what is missing. A loop counts as closed when its last point equals its first under exact float
 * equality, and that repeated point is removed before the calculation. Only ACTION_UP is handled.
 */
package com.bellemex.apps.beamcalculator_lite.arbitrary;

import android.view.MotionEvent;
import android.view.View;

import com.bellemex.apps.beamcalculator_lite.model.BeamInputs;

class FinishTouchListener implements View.OnTouchListener {
    final ArbitraryFragment arbitraryFragment;

    FinishTouchListener(ArbitraryFragment arbitraryFragment) {
        this.arbitraryFragment = arbitraryFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // Case 1, outer loop still open: (0,0),(1,0),(1,1),(0,0) counts as closed; the
                // repeat is dropped to leave 3 points, and startInnerGeometry marks the outer loop
                // done.
                if (arbitraryFragment.beamState.hasFixedStart == false && BeamState.nodes.size() > 2
                        && BeamState.nodes.get(0).xPosition == BeamState.nodes
                        .get(BeamState.nodes.size() - 1).xPosition
                        && BeamState.nodes.get(0).yPosition == BeamState.nodes
                        .get(BeamState.nodes.size() - 1).yPosition) {
                    BeamState.nodes.remove(BeamState.nodes.size() - 1);
                    arbitraryFragment.startInnerGeometry();
                    arbitraryFragment.clearInputs();
                    new DeflectionCalculator().computeDeflection();
                    BeamInputs.getInstance().hasLoad=true;
                    arbitraryFragment.getActivity().finish();

                } else if (BeamState.nodes.size() > arbitraryFragment.beamState.supportIndex + 2
                        && arbitraryFragment.beamState.hasFixedStart
                        && arbitraryFragment.beamState.hasRoller
                        && arbitraryFragment.beamState.hasFixedEnd == false
                        && BeamState.nodes.get(arbitraryFragment.beamState.supportIndex).xPosition == BeamState.nodes
                        .get(BeamState.nodes.size() - 1).xPosition
                        && BeamState.nodes.get(arbitraryFragment.beamState.supportIndex).yPosition == BeamState.nodes
                        .get(BeamState.nodes.size() - 1).yPosition) {
                    // Case 2, inner loop open with a roller: its first point sits at supportIndex,
                    // and more than supportIndex + 2 points means at least 3 inner points counting
                    // the closing repeat. Closing it sets hasFixedEnd.
                    BeamState.nodes.remove(BeamState.nodes.size() - 1);
                    arbitraryFragment.startInnerGeometry();
                    arbitraryFragment.clearInputs();
                    new DeflectionCalculator().computeDeflection();
                    BeamInputs.getInstance().hasLoad=true;
                    arbitraryFragment.getActivity().finish();

                } else if (arbitraryFragment.beamState.hasFixedStart
                        && arbitraryFragment.beamState.hasRoller == false
                        || arbitraryFragment.beamState.hasFixedStart
                        && arbitraryFragment.beamState.hasFixedEnd) {
                    // Case 3, already complete: && binds tighter than ||, so this runs when the
                    // outer loop is done and either there is no roller or the inner loop is done
                    // too.
                    arbitraryFragment.hideEditXY();
                    new DeflectionCalculator().computeDeflection();
                    BeamInputs.getInstance().hasLoad=true;
                    arbitraryFragment.getActivity().finish();
                } else if (BeamState.nodes.size() > 0) {
                    // Nothing was closed: 1 or 2 points cannot form a loop, while 3 or more only
                    // lack the closing point.
                    if (BeamState.nodes.size() <= 2) {
                        arbitraryFragment.showToast("Invalid geometry");
                    } else {
                        arbitraryFragment.showToast("Please complete the loop");
                    }
                } else {
                    arbitraryFragment.showToast("No co-ordinates available");
                }
                break;
        }
        return true;
    }
}
