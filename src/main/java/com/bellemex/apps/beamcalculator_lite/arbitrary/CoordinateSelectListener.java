/*
 * Receives the index of the point chosen on the GL surface, shows its coordinates in display units
 * in the X/Y boxes, and stores the index for EditXYTouchListener.
 */
package com.bellemex.apps.beamcalculator_lite.arbitrary;

class CoordinateSelectListener implements PointChangeListener {
    final ArbitraryFragment arbitraryFragment;

    CoordinateSelectListener(ArbitraryFragment arbitraryFragment) {
        this.arbitraryFragment = arbitraryFragment;
    }
    @Override
    public void onPointChange(int rowIndex) {
        // Example: x of 0.6 with scale 5 shows as 3.0; rowIndex must be a valid index into nodes.
        arbitraryFragment.editX.setText(""
                + arbitraryFragment.toDisplayCoordinate(BeamState.nodes.get(rowIndex).xPosition));
        arbitraryFragment.editY.setText(""
                + arbitraryFragment.toDisplayCoordinate(BeamState.nodes.get(rowIndex).yPosition));
        arbitraryFragment.selectedRowId = rowIndex;
    }

}
