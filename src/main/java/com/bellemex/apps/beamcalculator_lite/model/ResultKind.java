/*
 * Lists the selectable result kinds, with NONE as the first constant.
 */
package com.bellemex.apps.beamcalculator_lite.model;

@SuppressWarnings("ALL")
public enum ResultKind {
    NONE,
    BEAM_LENGTH,
    CSA,
    MT,
    LT,
    BC,
    AT,
}
