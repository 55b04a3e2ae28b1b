/*
 * Lists the design code options, of which ISO is the only one.
 */
package com.bellemex.apps.beamcalculator_lite.model;

@SuppressWarnings("ALL")
public enum CodeStandard {
    ISO,
}
