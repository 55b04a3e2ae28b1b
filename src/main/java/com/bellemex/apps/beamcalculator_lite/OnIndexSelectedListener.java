/*
 * Callback for reporting a chosen index to whoever implements it.
 */
package com.bellemex.apps.beamcalculator_lite;

public abstract interface OnIndexSelectedListener {
    public abstract void select(int index);
}
