/*
 * Lists the taper options, of which LINEAR is the only one.
 */
package com.bellemex.apps.beamcalculator_lite.model;

@SuppressWarnings("ALL")
public enum TaperType {
    LINEAR,
}
