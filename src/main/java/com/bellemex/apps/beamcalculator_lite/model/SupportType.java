package com.bellemex.apps.beamcalculator_lite.model;

/**
 * Declaration order fixes ordinals; reordering changes ordinal-based values.
 */
@SuppressWarnings("ALL")
public enum SupportType {
    FF, //Fixed - Fixed
    SS, //Simply Supported
    CL, //Cantilever
}
