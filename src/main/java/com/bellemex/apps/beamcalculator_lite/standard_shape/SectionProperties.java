/*
 * Computes area, second moment of area and centroid distance for twelve standard cross-sections
 * from up to four float inputs set through the setters. Each compute method writes its three
 * results into the shared BeamInputs instance in the same way: area goes to setDepth, inertia to
 * setFlangeWidth and centroid to setFlangeThickness. Several methods overwrite width or height in
 * place, by halving them or by subtracting flange thickness. The setters must therefore be called
 * again before any further compute call, or that call works on the altered values.
 */
package com.bellemex.apps.beamcalculator_lite.standard_shape;

import com.bellemex.apps.beamcalculator_lite.model.BeamInputs;

/**
 * Beam section properties for standard shapes
 */

public class SectionProperties {

    private float area = 0;
    private float inertia = 0;
    private float centroid = 0;

    /**
     * Input Section Attributes
     */
    protected float width = 0;
    protected float height = 0;
    protected float thickness = 0;
    protected float webThickness = 0;

    /**
     * Obtained once, when this object is created; every compute method writes into this same
     * BeamInputs instance.
     */
    BeamInputs section = BeamInputs.getInstance();



    // ==============================
    // Rectangle Section Properties
    // ==============================
    public void computeRectangle() {
        // Example: width 2 and height 6 give area 12, inertia 0.08333333·2·216 = 36 (b·h³/12) and
        // centroid 3, at mid-height.
        area = width * height;
        inertia = 0.08333333f * width * (float) Math.pow(height, 3);
        centroid = height / 2;

        section.setDepth(area);
        section.setFlangeWidth(inertia);
        section.setFlangeThickness(centroid);
    }

    public void setWidth(float value) {
        width = value;
    }


    // ==============================
    // Circular Section Properties
    // ==============================
    public void computeCircle() {
        // width is read as a diameter and overwritten with the radius; 0.78525 is 3.141/4.
        // Example: width 10 gives radius 5, area 78.525, inertia 0.78525·625 ≈ 490.78 and centroid
        // 5.
        width = width / 2;
        area = 3.141f * (float) Math.pow(width, 2);
        inertia = 0.78525f * (float) Math.pow(width, 4);
        centroid = width;

        section.setDepth(area);
        section.setFlangeWidth(inertia);
        section.setFlangeThickness(centroid);
    }

    public void setHeight(float value) {
        height = value;
    }



    // ============================
    // Triangular Section Properties
    // ============================
    public void computeTriangle() {
        // Example: width 6 and height 3 give area 9, inertia 6·27/36 = 4.5 and centroid 2, two
        // thirds of the height.
        area = width * height / 2;
        inertia = width * (float) Math.pow(height, 3) / 36.0f;
        centroid = 2 * height / 3;

        section.setDepth(area);
        section.setFlangeWidth(inertia);
        section.setFlangeThickness(centroid);
    }


    public void setThickness(float value) {
        thickness = value;
    }


    // ==============================
    // Trapezoid Shape Properties
    // ==============================
    public void computeTrapezoid() {
        // width is the bottom side, height the top side and thickness the depth; the deviation only
        // shears the shape. Example: width 4, height 2, thickness 3 gives area 9, centroid 1.667 and
        // inertia 6.5. If width + height is 0, the float results become NaN or Infinity rather than
        // throwing.
        area = thickness / 2 * (width + height);
        inertia = (float) Math.pow(thickness, 3) / 36.0f *
                (((float) Math.pow(width, 2) + 4.0f * width * height + (float) Math.pow(height, 2)) / (width + height));
        centroid = thickness / 3 * ((2.0f * width + height) / (width + height));

        section.setDepth(area);
        section.setFlangeWidth(inertia);
        section.setFlangeThickness(centroid);
    }

    public void setWebThickness(float value) {
        webThickness = value;
    }


    // ==============================
    // T-Section Properties
    // ==============================
    public void computeTSection() {
        // height enters as the overall depth and becomes the web height. centroid is measured from
        // the flange's outer face. inertia is first taken about the opposite face, then shifted to
        // the centroid by subtracting area·(depth − centroid)². Example: width 10, height 12,
        // thickness 2 and webThickness 2 give web 10, area 40, centroid 320/80 = 4 and inertia
        // 5760 − 2666.67 − 2560 ≈ 533.33.
        height = height - thickness;
        area = thickness * width + webThickness * height;
        centroid = ((width * (float) Math.pow(thickness, 2) + webThickness * height * (2 * thickness + height)) / (2 * (thickness * width + webThickness * height)));
        inertia = (width / 3.0f * (float) Math.pow(height + thickness, 3) -
                ((float) Math.pow(height, 3) / 3.0f * (width - webThickness)) -
                (area * (float) Math.pow(height + thickness - centroid, 2)));

        section.setDepth(area);
        section.setFlangeWidth(inertia);
        section.setFlangeThickness(centroid);
    }


    // ==============================
    // I-Section Shape Properties
    // ==============================
    public void computeISection() {
        // height becomes the clear web depth between the two flanges. Example: width 10, height
        // 12, thickness 1 and webThickness 1 give area 30, inertia 1440 − 750 = 690 and centroid
        // 6, half the overall depth.
        height = height - 2.0f * thickness;
        area = width * 2.0f * thickness + webThickness * height;
        inertia = (width * (float) Math.pow(height + 2.0f * thickness, 3) / 12.0f -
                (width - webThickness) * (float) Math.pow(height, 3) / 12.0f);
        centroid = height / 2.0f + thickness;

        section.setDepth(area);
        section.setFlangeWidth(inertia);
        section.setFlangeThickness(centroid);
    }


    // ==============================
    // L-Section Shape Properties
    // ==============================
    public void computeLSection() {


        area = thickness * (width + height - thickness);

        // Yc is the centroid's distance from the leg's outer face.
        float Yc = (((float) Math.pow(height, 2.0f) + width * thickness - ((float) Math.pow(thickness, 2.0f)))) /
                (2 * (width + height - thickness));

        // The whole width·height block minus the (width − thickness)·(height − thickness) cutout
        // is taken about the face lying height away from the face Yc is measured from. Subtracting
        // area·(height − Yc)² then moves it to the centroid. Example: width 4, height 6 and
        // thickness 1 give area 9, Yc ≈ 2.167 and inertia 163 − 132.25 = 30.75.
        inertia = (0.33333334f * (width * (float) Math.pow(height, 3.0f) -
                (width - thickness) * (float) Math.pow((height - thickness), 3.0f))) -
                area * (float) Math.pow((height - Yc), 2.0f);

        centroid = Yc;

        section.setDepth(area);
        section.setFlangeWidth(inertia);
        section.setFlangeThickness(centroid);
    }



    // ==============================
    // Channel Section Properties
    // ==============================
    public void computeChannelSection() {

        // The steps match computeTSection, except that webThickness counts twice, once per leg.
        // Example: width 10, height 12, thickness 2 and webThickness 1 give area 40 and centroid 4
        // from the flange's outer face.
        height = height - thickness;
        area = thickness * width + 2.0f * webThickness * height;
        centroid = ((width * (float) Math.pow(thickness, 2.0f) + 2.0f * webThickness * height * (2 * thickness + height)) /
                (2 * (thickness * width + 2.0f * webThickness * height)));
        inertia = ((width / 3.0f * (float) Math.pow(height + thickness, 3.0f) -
                (float) Math.pow(height, 3.0f) / 3.0f * (width - 2.0f * webThickness)) -
                area * ((float) Math.pow(height + thickness - centroid, 2.0f)));

        section.setDepth(area);
        section.setFlangeWidth(inertia);
        section.setFlangeThickness(centroid);
    }






    // ==============================
    // Solid Ellipse Section Properties
    // ==============================
    public void computeSolidEllipse() {
        // Both fields are overwritten with semi-axes. Example: width 8 and height 4 give semi-axes
        // 4 and 2, area ≈ 25.13, inertia 3.141·4·8/4 ≈ 25.13 and centroid 2.
        width = width / 2;
        height = height / 2;

        area = height * 3.141f * width;
        inertia = 3.141f * width * (float) Math.pow(height, 3) / 4.0f;
        centroid = height;

        section.setDepth(area);
        section.setFlangeWidth(inertia);
        section.setFlangeThickness(centroid);
    }



    // ==============================
    // Hollow Ellipse Section Properties
    // ==============================
    public void computeHollowEllipse() {

        // Semi-axes overwrite both fields again, and thickness is the wall thickness. Each Beta
        // term is scaled by ((height − width)/(height + width))², which is 0 for equal axes.
        // Example: width 10, height 10 and thickness 1 give area 31.41, inertia ≈ 392.63 + 3.93 =
        // 396.55 and centroid 5.5.
        width = width / 2;
        height = height / 2;

        float Beta_a = 0.2464f + 0.002222f * ((height / width) + (width / height));
        float Beta_ai = 0.1349f + (0.1279f * (height / width)) - (0.01284f * (float) Math.pow(height / width, 2));
        float Beta_bi = 0.1349f + (0.1279f * (width / height)) - (0.01284f * (float) Math.pow(width / height, 2));

        area = 3.141f * thickness * (height + width) * (1 + Beta_a * (float) Math.pow((height - width) / (height + width), 2));

        inertia = 0.78525f * thickness * (float) Math.pow(height, 2) * (height + 3.0f * width) *
                (1 + Beta_ai * (float) Math.pow((height - width) / (height + width), 2)) +
                (0.1963125f * (float) Math.pow(thickness, 3) * (3.0f * height + width)) *
                (1.0f + Beta_bi * (float) Math.pow((height - width) / (height + width), 2));
        centroid = height + thickness / 2;

        section.setDepth(area);
        section.setFlangeWidth(inertia);
        section.setFlangeThickness(centroid);
    }




    // ==============================
    // Hollow Circle Section Properties
    // ==============================
    public void computeHollowCircle() {
        // Unlike computeCircle, width and height are used unhalved, as the outer and inner radius.
        // Example: width 5 and height 4 give area ≈ 28.27, inertia 0.78525·369 ≈ 289.76 and
        // centroid 5.
        area = 3.141f * ((float) Math.pow(width, 2) - (float) Math.pow(height, 2));
        inertia = 0.78525f * ((float) Math.pow(width, 4) - (float) Math.pow(height, 4));
        centroid = width;

        section.setDepth(area);
        section.setFlangeWidth(inertia);
        section.setFlangeThickness(centroid);
    }



    // ==============================
    // Hollow Rectangle Section Properties
    // ==============================
    public void computeHollowRectangle() {
        // thickness and webThickness are the hole's width and height. Example: width 4, height 6,
        // thickness 2 and webThickness 4 give area 16, inertia 736/12 ≈ 61.33 and centroid 3.
        area = width * height - thickness * webThickness;
        inertia = (width * (float) Math.pow(height, 3) - thickness * (float) Math.pow(webThickness, 3)) / 12f;
        centroid = height / 2;

        section.setDepth(area);
        section.setFlangeWidth(inertia);
        section.setFlangeThickness(centroid);
    }

}
