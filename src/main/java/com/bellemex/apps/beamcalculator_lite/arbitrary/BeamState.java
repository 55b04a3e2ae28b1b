/*
 * Holds the shared beam-drawing state: the singleton instance carries the support and end flags,
 * while the static nodes list holds further BeamState objects used only as points through
 * xPosition and yPosition. The renderer and the calculator read both, and reset clears everything
 * and marks the state dirty.
 */
package com.bellemex.apps.beamcalculator_lite.arbitrary;

import java.util.ArrayList;
import java.util.List;

public class BeamState {
    public static String nonIntersectingKey = "draw_non_intersecting";
    public static String innerKey = "draw_inner";
    public static String upgradeMessage = "Get Beam Cal Pro fully loaded";
    /**
     * Static, so every instance sees the same list.
     */
    public static List<BeamState> nodes = new ArrayList<>();
    private static BeamState instance = null;
    public float xPosition, yPosition, length;
    public String label;
    public boolean dirty = false;
    public int type;
    public boolean hasLeftEnd = false;
    public boolean hasRightEnd = false;
    public boolean hasSpring = false;
    public boolean hasFixedStart = false;
    public boolean hasFixedEnd = false;
    public boolean hasRoller = false;
    public int supportIndex;

    // Singleton
    public static BeamState getInstance() {
        if (instance == null) {
            instance = new BeamState();
        }
        return instance;
    }

    public void reset() {
        dirty = true;
        hasLeftEnd = false;
        hasRightEnd = false;
        hasRightEnd = false;
        hasSpring = false;
        hasFixedStart = false;
        hasFixedEnd = false;
        hasRoller = false;
        nodes.removeAll(nodes);
    }

    /**
     * Unlike reset, this leaves dirty and the end and spring flags untouched.
     */
    public void clearLoads() {
        hasFixedStart = false;
        hasFixedEnd = false;
        hasRoller = false;
        nodes.removeAll(nodes);
    }
}
