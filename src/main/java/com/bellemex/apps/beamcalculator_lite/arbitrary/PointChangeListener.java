/*
 * Callback that receives the index of the node being dragged.
 */
package com.bellemex.apps.beamcalculator_lite.arbitrary;

public interface PointChangeListener {
	public void onPointChange(int index);
}
