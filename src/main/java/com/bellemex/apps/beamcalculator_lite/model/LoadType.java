/*
 * Lists the three load kinds: UDL, UIL and POINT.
 */
package com.bellemex.apps.beamcalculator_lite.model;

@SuppressWarnings("ALL")
public enum LoadType {
    UDL,
    UIL,
    POINT,
}
