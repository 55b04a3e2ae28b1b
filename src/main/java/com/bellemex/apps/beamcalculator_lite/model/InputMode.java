/*
 * Lists the three input-mode choices: Manual, Standard and Arbitrary.
 */
package com.bellemex.apps.beamcalculator_lite.model;

@SuppressWarnings("ALL")
public enum InputMode {
    Manual,
    Standard,
    Arbitrary,
}
