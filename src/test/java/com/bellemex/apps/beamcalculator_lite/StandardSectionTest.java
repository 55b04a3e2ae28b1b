/*
 * Tests standard cross-sections: Standard opens StandardActivity with a grid of 12 shapes, picking
 * one shows an input fragment with up to four fields, and OK stores the section in BeamInputs and
 * returns to the overview. The main controller lives in the field main, which the helpers share.
 * pickShape stops the main screen, and ok restarts it only when the input screen finishes, so
 * every pickShape must be followed by ok or back. shownSection reads area, Ixx and Yc back from
 * the overview label.
 */
package com.bellemex.apps.beamcalculator_lite;

import static com.bellemex.apps.beamcalculator_lite.AppDriver.follow;
import static com.bellemex.apps.beamcalculator_lite.AppDriver.idle;
import static com.bellemex.apps.beamcalculator_lite.AppDriver.pressBack;
import static com.bellemex.apps.beamcalculator_lite.AppDriver.startAppController;
import static com.bellemex.apps.beamcalculator_lite.AppDriver.tap;
import static com.bellemex.apps.beamcalculator_lite.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.bellemex.apps.beamcalculator_lite.arbitrary.BeamState;
import com.bellemex.apps.beamcalculator_lite.model.BeamInputs;
import com.bellemex.apps.beamcalculator_lite.model.InputMode;
import com.bellemex.apps.beamcalculator_lite.standard_shape.StandardActivity;
import com.bellemex.apps.beamcalculator_lite.standard_shape.StandardShapeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Standard cross-sections: the shape grid, the input screen and the values back on the overview. */
@RunWith(RobolectricTestRunner.class)
public class StandardSectionTest {

    /**
     * Field ids in input order; type writes values[i] into FIELDS[i], so at most four values fit.
     */
    private static final int[] FIELDS = {R.id.editText_inputSet_1, R.id.editText_inputSet_2, R.id.editText_inputSet_3, R.id.editText_inputSet_4};

    /**
     * Set at the start of each test; the helpers assume it is not null.
     */
    private ActivityController<MainActivity> main;

    /** Taps Standard on the overview and then the shape at the given grid position. */
    private ActivityController<StandardActivity> pickShape(int position) {
        tap(main.get().findViewById(R.id.btn_standard));
        // Stopping the main screen matches Android when the new screen covers it, so ok can
        // restart it.
        main.pause().stop();
        ActivityController<StandardActivity> standard = follow(main.get(), StandardActivity.class);
        GridView grid = standard.get().findViewById(R.id.list);
        // Twelve shapes; tests use positions 0 to 11.
        assertEquals(12, grid.getAdapter().getCount());
        // idle lets the grid click swap in the input fragment.
        grid.performItemClick(grid.getChildAt(position), position, 0);
        idle();
        return standard;
    }

    private static void type(StandardActivity standard, String... values) {
        for (int i = 0; i < values.length; i++) {
            ((EditText) standard.findViewById(FIELDS[i])).setText(values[i]);
        }
    }

    /** OK on the input screen; when the screen closes, back to the overview. */
    private void ok(ActivityController<StandardActivity> standard) {
        tap(standard.get().findViewById(R.id.btn_std_OK));
        // When input is refused the screen stays open and the main screen stays stopped.
        if (standard.get().isFinishing()) {
            standard.pause().stop().destroy();
            main.restart().resume();
            idle();
        }
    }

    /** Area, Ixx and Yc as the overview's cross-section label shows them. */
    private float[] shownSection() {
        // Takes number tokens followed by a space, so "12.0 mm²" yields 12.0; E admits exponent
        // forms. Area, Ixx and Yc come in that order.
        Matcher numbers = Pattern.compile("[-0-9.E]+(?= )").matcher(text(main.get(), R.id.label_cs_area));
        float[] values = new float[3];
        for (int i = 0; i < 3; i++) {
            assertTrue(numbers.find());
            values[i] = Float.parseFloat(numbers.group());
        }
        return values;
    }

    @Test
    public void everyShapeTypedOnItsScreenGivesItsPropertiesOnTheOverview() {
        main = startAppController();
        String[][] typed = {{"2", "6"}, {"4"}, {"6", "3", "1"}, {"80", "50", "40", "15"}, {"10", "12", "2", "2"},
                {"10", "20", "2", "2"}, {"6", "8", "2"}, {"10", "12", "2", "2"}, {"4", "2"}, {"10", "10", "1"},
                {"4", "2"}, {"4", "6", "1.5", "2.5"}};
        // Area, Ixx and Yc worked out by hand for the values above.
        double[][] expected = {{12, 36, 3}, {12.564, 12.564, 2}, {9, 4.5, 2}, {2600, 340512.82, 21.538462}, {40, 1600 / 3.0, 4},
                {72, 3936, 10}, {24, 136, 3}, {60, 820, 5}, {6.282, 1.5705, 1}, {31.41, 396.55125, 5.5},
                {37.692, 188.46, 4}, {20.25, 70.046875, 3}};
        // Rectangle 2 by 6 gives area 12, Ixx 2·6³/12 = 36 and Yc 3; the circular rows use 3.141
        // for π, for example 3.141 × 2² = 12.564.
        for (int shape = 0; shape < 12; shape++) {
            ActivityController<StandardActivity> standard = pickShape(shape);
            type(standard.get(), typed[shape]);
            ok(standard);
            // ok must have closed the screen, or the overview checked below would be stale.
            assertTrue("shape " + shape, standard.get().isFinishing());
            float[] shown = shownSection();
            for (int i = 0; i < 3; i++) {
                assertEquals("shape " + shape + " value " + i, expected[shape][i], shown[i], expected[shape][i] * 1e-4);
            }
            // A standard shape sets the static inputMode and stores a diagram.
            assertEquals(InputMode.Standard, BeamInputs.inputMode);
            assertNotNull(BeamInputs.getInstance().diagram);
            // Equal sums of x positions mean the flange and web midpoints coincide.
            if (shape == 4) {
                // The T's flange (nodes 0 and 1) is centred on its web (nodes 3 and 6).
                assertEquals(BeamState.nodes.get(3).xPosition + BeamState.nodes.get(6).xPosition,
                        BeamState.nodes.get(0).xPosition + BeamState.nodes.get(1).xPosition, 1e-3f);
            }
        }
    }

    @Test
    public void rectangleValuesInTheChosenUnitsReachTheOverviewAndTheResult() {
        main = startAppController();
        ActivityController<StandardActivity> standard = pickShape(0);
        assertEquals("Width", text(standard.get(), R.id.textView_inputSet_1));
        // The rectangle screen starts with a width of 100, and the third row is gone since a
        // rectangle takes two values.
        assertEquals("100", text(standard.get(), R.id.editText_inputSet_1));
        assertEquals(View.GONE, standard.get().findViewById(R.id.layout_inputSet_3).getVisibility());
        ((android.widget.Spinner) standard.get().findViewById(R.id.spinner_inputSet_1)).setSelection(1);
        // Spinner index 1 is centimetres: 0.2 cm becomes 2 mm, so the area is 12 mm² and Ixx shows
        // the float rounding 35.999996.
        type(standard.get(), "0.2", "6");
        ok(standard);
        assertEquals("Cross Section Area: 12.0 mm\u00b2\nIxx: 35.999996 mm\u2074\nYc: 3.0 mm", text(main.get(), R.id.label_cs_area));
        // The manual cross-section icon is hidden once a standard shape is in use.
        assertEquals(View.INVISIBLE, main.get().findViewById(R.id.edit_cs_area).getVisibility());

        tap(main.get().findViewById(R.id.btn_cal_beam));
        ResultActivity result = follow(main.get(), ResultActivity.class).get();
        // Default span 100 mm, modulus 2400 N/mm², UDL 1 N/mm², fixed ends: w L^4 / (384 E I).
        assertEquals(1e8 / (384 * 2400 * 36.0), Float.parseFloat(text(result, R.id.textView_Deflection)), 1e-4);
    }

    @Test
    public void badValueAndBrokenGeometryShowTheirToastsAndKeepTheScreen() {
        main = startAppController();
        ActivityController<StandardActivity> standard = pickShape(10);
        assertEquals("Inner Radius", text(standard.get(), R.id.textView_inputSet_2));
        type(standard.get(), "100", "150");
        // Values are checked as they are typed: an inner radius above the outer one raises a toast
        // at once and inertia keeps 60.
        assertEquals("Invalid (Inner radius < Outer radius)", ShadowToast.getTextOfLatestToast());
        assertEquals(60f, BeamInputs.getInstance().inertia, 0f);
        ok(standard);
        // OK with rejected input shows "Invalid input" and leaves the screen open.
        assertEquals("Invalid input", ShadowToast.getTextOfLatestToast());
        assertFalse(standard.get().isFinishing());

        type(standard.get(), "100", "40");
        // A valid inner radius is taken at once, and inertia becomes 40.
        assertEquals(40f, BeamInputs.getInstance().inertia, 0f);
        type(standard.get(), "abc");
        assertEquals("Invalid", ShadowToast.getTextOfLatestToast());
        ok(standard);
        assertEquals("Invalid input", ShadowToast.getTextOfLatestToast());
        // OK reports the general message last, but the outer radius toast was also shown.
        assertTrue(ShadowToast.showedToast("Invalid Outer Radius"));
        assertFalse(standard.get().isFinishing());
    }

    @Test
    public void backFromTheInputScreenReturnsToTheGridAndThenToTheOverview() {
        main = startAppController();
        ActivityController<StandardActivity> standard = pickShape(5);
        // The first back pops the input fragment to the grid; the second finishes the screen.
        pressBack(standard.get());
        assertTrue(standard.get().getFragmentManager().findFragmentById(R.id.container) instanceof StandardShapeFragment);
        assertFalse(standard.get().isFinishing());
        pressBack(standard.get());
        assertTrue(standard.get().isFinishing());
    }
}
