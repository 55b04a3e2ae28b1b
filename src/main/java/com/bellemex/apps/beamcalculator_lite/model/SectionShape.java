/*
 * Lists twelve cross-section shapes plus None, which is the first constant.
 */
package com.bellemex.apps.beamcalculator_lite.model;

@SuppressWarnings("ALL")
public enum SectionShape {
    None,
    Rectangle,
    Circular,
    Triangle,
    Trapezoid,
    T_Section,
    I_Section,
    L_Section,
    Channel_Section,
    Solid_Ellipse,
    Hollow_Ellipse,
    Hollow_Circle,
    Hollow_Rectangle
}
