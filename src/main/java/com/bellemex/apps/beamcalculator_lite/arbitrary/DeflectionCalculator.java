/*
 * Computes section properties of the drawn polygon from BeamState.nodes using shoelace sums. The
 * outer loop is the first nodeCount nodes; when a roller is set, the nodes from supportIndex to
 * the end form a second loop that is subtracted as a hole. Every coordinate is multiplied by
 * halfStep before use. computeDeflection should run once per instance, since its sums accumulate
 * in fields. It writes the net area, the second moment of area about the x axis, and the distance
 * from the centroid to the highest node into BeamInputs.
 */
package com.bellemex.apps.beamcalculator_lite.arbitrary;

import com.bellemex.apps.beamcalculator_lite.model.BeamInputs;

import java.util.Locale;

public class DeflectionCalculator {

    // Calculated values
    private float slopeSum = 0, deflectionSum = 0, stiffnessSum = 0,
            curvatureSum = 0, momentSum = 0, shearSum = 0;
    BeamState beamState = BeamState.getInstance();
    /**
     * Read once when the object is built, so a later change to length does not affect this
     * instance; a length of 2 leaves coordinates unscaled.
     */
    private float halfStep = beamState.length / 2;
    /**
     * Stays 0 for support combinations the constructor does not handle, and then the outer-loop
     * sums add nothing.
     */
    private int nodeCount;

    DeflectionCalculator() {
        // Same selection as the renderer's segmentTotal: no supports or a fixed start alone use
        // all nodes, and a fixed start with a roller uses the nodes before supportIndex.
        if (!beamState.hasFixedStart && !beamState.hasRoller && !beamState.hasFixedEnd) {
            nodeCount = BeamState.nodes.size();
        } else {
            if (beamState.hasFixedStart && !beamState.hasFixedEnd && !beamState.hasRoller) {
                nodeCount = BeamState.nodes.size();
            } else {
                if (beamState.hasFixedStart && beamState.hasRoller) {
                    nodeCount = beamState.supportIndex;
                }
            }
        }
    }

    public void computeDeflection() {
        int index;
        // Shoelace sum: each edge adds x_i*y_next - x_next*y_i, and the last node pairs with node
        // 0. For the unit square (0,0),(1,0),(1,1),(0,1) with halfStep 1, the terms are 0, 1, 1,
        // 0, giving 2, twice the area.
        for (index = 0; index < nodeCount; ++index) {
            if (index != nodeCount - 1) {
                slopeSum += BeamState.nodes.get(index).xPosition * halfStep * BeamState.nodes.get(index + 1).yPosition * halfStep - BeamState.nodes.get(index + 1).xPosition * halfStep * BeamState.nodes.get(index).yPosition * halfStep;
            } else {
                slopeSum += BeamState.nodes.get(index).xPosition * halfStep * BeamState.nodes.get(0).yPosition * halfStep - BeamState.nodes.get(0).xPosition * halfStep * BeamState.nodes.get(index).yPosition * halfStep;
                break;
            }
        }

        if (beamState.hasRoller) {
            // The inner loop wraps from its last node back to supportIndex instead of node 0.
            for (int index2 = beamState.supportIndex; index2 < BeamState.nodes.size(); ++index2) {
                if (index2 != BeamState.nodes.size() - 1) {
                    curvatureSum += BeamState.nodes.get(index2).xPosition * halfStep * BeamState.nodes.get(index2 + 1).yPosition * halfStep - BeamState.nodes.get(index2 + 1).xPosition * halfStep * BeamState.nodes.get(index2).yPosition * halfStep;
                } else {
                    curvatureSum += BeamState.nodes.get(index2).xPosition * halfStep * BeamState.nodes.get(beamState.supportIndex).yPosition * halfStep - BeamState.nodes.get(beamState.supportIndex).xPosition * halfStep * BeamState.nodes.get(index2).yPosition * halfStep;
                    break;
                }
            }
        }

        // Halving the difference of absolute values gives the net area whichever way each loop
        // winds; the unit square with no hole gives 1.
        slopeSum = 0.5f * (Math.abs(slopeSum) - Math.abs(curvatureSum));

        // Centroid numerator: each edge's cross term is weighted by y_i + y_next. For the unit
        // square the weighted terms are 0, 1, 2, 0, summing to 3.
        for (index = 0; index < nodeCount; ++index) {
            if (index != nodeCount - 1) {
                deflectionSum += (BeamState.nodes.get(index).yPosition * halfStep + BeamState.nodes.get(index + 1).yPosition * halfStep) * (BeamState.nodes.get(index).xPosition * halfStep * BeamState.nodes.get(index + 1).yPosition * halfStep - BeamState.nodes.get(index + 1).xPosition * halfStep * BeamState.nodes.get(index).yPosition * halfStep);
            } else {
                deflectionSum += (BeamState.nodes.get(index).yPosition * halfStep + BeamState.nodes.get(0).yPosition * halfStep) * (BeamState.nodes.get(index).xPosition * halfStep * BeamState.nodes.get(0).yPosition * halfStep - BeamState.nodes.get(0).xPosition * halfStep * BeamState.nodes.get(index).yPosition * halfStep);
                break;
            }
        }
        deflectionSum = Math.abs(deflectionSum);

        if (beamState.hasRoller) {
            for (int index2 = beamState.supportIndex; index2 < BeamState.nodes.size(); ++index2) {
                if (index2 != BeamState.nodes.size() - 1) {
                    momentSum += (BeamState.nodes.get(index2).yPosition * halfStep + BeamState.nodes.get(index2 + 1).yPosition * halfStep) * (BeamState.nodes.get(index2).xPosition * halfStep * BeamState.nodes.get(index2 + 1).yPosition * halfStep - BeamState.nodes.get(index2 + 1).xPosition * halfStep * BeamState.nodes.get(index2).yPosition * halfStep);
                } else {
                    momentSum += (BeamState.nodes.get(index2).yPosition * halfStep + BeamState.nodes.get(beamState.supportIndex).yPosition * halfStep) * (BeamState.nodes.get(index2).xPosition * halfStep * BeamState.nodes.get(beamState.supportIndex).yPosition * halfStep - BeamState.nodes.get(beamState.supportIndex).xPosition * halfStep * BeamState.nodes.get(index2).yPosition * halfStep);
                    break;
                }
            }
            momentSum = Math.abs(momentSum);
        }
        // Centroid height is (outer minus hole numerator) / (6 × area), so the unit square gives 3
        // / 6 = 0.5; a zero area makes this float division yield an infinite or NaN value rather
        // than throw.
        deflectionSum = 1 / (6.0f * slopeSum) * (deflectionSum - momentSum);

        // Second moment about the x axis: each cross term is weighted by y_i² + y_i*y_next +
        // y_next². For the unit square the terms are 0, 1, 3, 0, summing to 4.
        for (index = 0; index < nodeCount; ++index) {
            if (index != nodeCount - 1) {
                stiffnessSum += (BeamState.nodes.get(index).yPosition * halfStep * (BeamState.nodes.get(index).yPosition * halfStep) + BeamState.nodes.get(index).yPosition * halfStep * (BeamState.nodes.get(index + 1).yPosition * halfStep) + BeamState.nodes.get(index + 1).yPosition * halfStep * (BeamState.nodes.get(index + 1).yPosition * halfStep)) * (BeamState.nodes.get(index).xPosition * halfStep * BeamState.nodes.get(index + 1).yPosition * halfStep - BeamState.nodes.get(index + 1).xPosition * halfStep * BeamState.nodes.get(index).yPosition * halfStep);
            } else {
                stiffnessSum += (BeamState.nodes.get(index).yPosition * halfStep * (BeamState.nodes.get(index).yPosition * halfStep) + BeamState.nodes.get(index).yPosition * halfStep * (BeamState.nodes.get(0).yPosition * halfStep) + BeamState.nodes.get(0).yPosition * halfStep * (BeamState.nodes.get(0).yPosition * halfStep)) * (BeamState.nodes.get(index).xPosition * halfStep * BeamState.nodes.get(0).yPosition * halfStep - BeamState.nodes.get(0).xPosition * halfStep * BeamState.nodes.get(index).yPosition * halfStep);
                break;
            }
        }
        stiffnessSum = Math.abs(stiffnessSum);

        if (beamState.hasRoller) {
            for (int index2 = beamState.supportIndex; index2 < BeamState.nodes.size(); ++index2) {
                if (index2 != BeamState.nodes.size() - 1) {
                    shearSum += (BeamState.nodes.get(index2).yPosition * halfStep * (BeamState.nodes.get(index2).yPosition * halfStep) + BeamState.nodes.get(index2).yPosition * halfStep * (BeamState.nodes.get(index2 + 1).yPosition * halfStep) + BeamState.nodes.get(index2 + 1).yPosition * halfStep * (BeamState.nodes.get(index2 + 1).yPosition * halfStep)) * (BeamState.nodes.get(index2).xPosition * halfStep * BeamState.nodes.get(index2 + 1).yPosition * halfStep - BeamState.nodes.get(index2 + 1).xPosition * halfStep * BeamState.nodes.get(index2).yPosition * halfStep);
                } else {
                    shearSum += (BeamState.nodes.get(index2).yPosition * halfStep * (BeamState.nodes.get(index2).yPosition * halfStep) + BeamState.nodes.get(index2).yPosition * halfStep * (BeamState.nodes.get(beamState.supportIndex).yPosition * halfStep) + BeamState.nodes.get(beamState.supportIndex).yPosition * halfStep * (BeamState.nodes.get(beamState.supportIndex).yPosition * halfStep)) * (BeamState.nodes.get(index2).xPosition * halfStep * BeamState.nodes.get(beamState.supportIndex).yPosition * halfStep - BeamState.nodes.get(beamState.supportIndex).xPosition * halfStep * BeamState.nodes.get(index2).yPosition * halfStep);
                    break;
                }
            }
            shearSum = Math.abs(shearSum);
        }
        // The hole's term is subtracted before scaling by 1/12, so the unit square gives 4/12 ≈
        // 0.333.
        stiffnessSum = (1 / 12.0f) * (stiffnessSum - shearSum);

        // Takes the largest yPosition over all nodes, inner ones included, scaled by halfStep as
        // the centroid is.
        float maxCurvature = BeamState.nodes.get(0).yPosition * halfStep;
        for (int index2 = 0; index2 < BeamState.nodes.size(); ++index2) {
            maxCurvature = Math.max(maxCurvature, BeamState.nodes.get(index2).yPosition * halfStep);
        }

        // Distance from the centroid up to the highest node; for the unit square, 1 - 0.5 = 0.5.
        float minDeflection = maxCurvature - deflectionSum;
        BeamInputs beamInputs = BeamInputs.getInstance();
        // Formatting with %.2e and parsing back rounds each result to three significant digits,
        // and Locale.US keeps the decimal point a dot for parseFloat; 0.33333 becomes 3.33e-01 and
        // then 0.333.
        beamInputs.depth = Float.parseFloat(String.format(Locale.US, "%.2e", Math.abs(slopeSum)));
        beamInputs.flangeWidth = Float.parseFloat(String.format(Locale.US, "%.2e", Math.abs(stiffnessSum)));
        beamInputs.flangeThickness = Float.parseFloat(String.format(Locale.US, "%.2e", Math.abs(minDeflection)));

    }
}
