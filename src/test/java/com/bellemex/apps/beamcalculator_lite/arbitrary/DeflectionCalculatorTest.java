/*
 * Draws a square outline on the shared BeamState singleton, runs computeDeflection once and checks
 * the depth, flangeWidth and flangeThickness it leaves in the shared BeamInputs singleton.
 */
package com.bellemex.apps.beamcalculator_lite.arbitrary;

import static org.junit.Assert.assertEquals;

import com.bellemex.apps.beamcalculator_lite.model.BeamInputs;

import org.junit.Test;

public class DeflectionCalculatorTest {

    /**
     * Appends to the static BeamState.nodes list, which every test in the same process shares.
     */
    private static void node(float x, float y) {
        BeamState node = new BeamState();
        node.xPosition = x;
        node.yPosition = y;
        BeamState.nodes.add(node);
    }

    @Test
    public void aSquareOnAGridOfFourIsScaledForAreaInertiaAndTopFibre() {
        BeamState state = BeamState.getInstance();
        state.reset();
        state.length = 4;
        // The unit square (0,0)-(0.5,0.5) of the drawing plane is 1 x 1 on a grid of size 4.
        node(0, 0);
        node(0.5f, 0);
        node(0.5f, 0.5f);
        node(0, 0.5f);
        state.hasFixedStart = true;

        new DeflectionCalculator().computeDeflection();

        BeamInputs inputs = BeamInputs.getInstance();
        // A delta of zero demands exact float equality, so the calculator must produce the float
        // 0.333f itself, not the float nearest one third.
        assertEquals(1f, inputs.depth, 0f);
        // b h^3 / 3 about the x axis through the bottom edge.
        assertEquals(0.333f, inputs.flangeWidth, 0f);
        // The top fibre at y = 1 lies 0.5 above the centroid.
        assertEquals(0.5f, inputs.flangeThickness, 0f);
        state.reset();
    }
}
