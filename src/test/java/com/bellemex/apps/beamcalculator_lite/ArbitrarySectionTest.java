/*
 * Robolectric tests for the arbitrary cross-section screen, entered through the main screen's
 * arbitrary button. Each test reaches ArbitraryActivity through the splash screen and
 * MainActivity, places nodes by tapping the drawing surface in plane coordinates, and checks
 * BeamState, toasts, dialogs and what the overview shows afterwards. BeamState and BeamInputs are
 * read through statics, so the assertions see the state the screen leaves behind. A @Before step
 * makes the device report OpenGL ES 2 so the surface is created, and one test takes that away
 * again.
 */
package com.bellemex.apps.beamcalculator_lite;

import static com.bellemex.apps.beamcalculator_lite.AppDriver.dialog;
import static com.bellemex.apps.beamcalculator_lite.AppDriver.follow;
import static com.bellemex.apps.beamcalculator_lite.AppDriver.idle;
import static com.bellemex.apps.beamcalculator_lite.AppDriver.press;
import static com.bellemex.apps.beamcalculator_lite.AppDriver.pressBack;
import static com.bellemex.apps.beamcalculator_lite.AppDriver.startAppController;
import static com.bellemex.apps.beamcalculator_lite.AppDriver.tap;
import static com.bellemex.apps.beamcalculator_lite.AppDriver.text;
import static com.bellemex.apps.beamcalculator_lite.AppDriver.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bellemex.apps.beamcalculator_lite.arbitrary.ArbitraryActivity;
import com.bellemex.apps.beamcalculator_lite.arbitrary.BeamState;
import com.bellemex.apps.beamcalculator_lite.model.BeamInputs;
import com.bellemex.apps.beamcalculator_lite.model.InputMode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Arbitrary cross-sections drawn by touches on the drawing surface. */
@RunWith(RobolectricTestRunner.class)
public class ArbitrarySectionTest {

    /**
     * Square of side 1 centred on the origin, with corners anticlockwise from bottom left and area
     * 1.
     */
    private static final float[][] OUTER = {{-0.5f, -0.5f}, {0.5f, -0.5f}, {0.5f, 0.5f}, {-0.5f, 0.5f}};
    /**
     * Square of side 0.5 inside OUTER, cut as the hole, with area 0.25.
     */
    private static final float[][] INNER = {{-0.25f, -0.25f}, {0.25f, -0.25f}, {0.25f, 0.25f}, {-0.25f, 0.25f}};

    private ActivityController<MainActivity> main;
    private ActivityController<ArbitraryActivity> arbitrary;
    /**
     * First child of the layout_glSurface container, the view that receives the drawing touches.
     */
    private View surface;

    /** The host reports OpenGL ES 2, as a phone that can draw does. */
    @Before
    public void reportGlEs2() {
        ConfigurationInfo info = new ConfigurationInfo();
        // The version keeps the major number in the upper 16 bits and the minor in the lower 16,
        // so 0x20000 reads as 2.0.
        info.reqGlEsVersion = 0x20000;
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // Runs before every test, so only a test that sets another configuration afterwards sees a
        // device without ES 2.
        shadowOf(manager).setDeviceConfigurationInfo(info);
    }

    private void openArbitrary() {
        main = startAppController();
        tap(main.get().findViewById(R.id.btn_arbitrary));
        // MainActivity is paused and stopped, so backToOverview can later restart and resume it.
        main.pause().stop();
        arbitrary = follow(main.get(), ArbitraryActivity.class);
        surface = ((ViewGroup) arbitrary.get().findViewById(R.id.layout_glSurface)).getChildAt(0);
    }

    /** A finger put down on the surface at a point of the -1..1 drawing plane and lifted. */
    private void draw(float[]... points) {
        // Both axes use half the width. Plane x maps to (x + 1) * half, and plane y, which points
        // up, maps to (1 - y) * half. For OUTER[1] = (0.5, -0.5), both come to 1.5 * half.
        float half = surface.getWidth() / 2f;
        for (float[] point : points) {
            touch(surface, MotionEvent.ACTION_DOWN, (point[0] + 1) * half, (1 - point[1]) * half);
            // Each point is its own down and up at one spot, so each point gives one node.
            touch(surface, MotionEvent.ACTION_UP, (point[0] + 1) * half, (1 - point[1]) * half);
        }
        idle();
    }

    private void tapControl(int id) {
        tap(arbitrary.get().findViewById(id));
    }

    private void backToOverview() {
        // The drawing screen ends before the overview restarts and resumes, so the overview reads
        // what the drawing screen left.
        arbitrary.pause().stop().destroy();
        main.restart().resume();
        idle();
    }

    @Test
    public void squareWithASquareHoleFinishedWithAreaMiReachesTheOverview() {
        openArbitrary();
        // The first hint and the default grid values appear as soon as the screen opens.
        assertEquals("Tap to DRAW non-intersecting Outer Geometry", ShadowToast.getTextOfLatestToast());
        assertEquals("2.0 mm", text(arbitrary.get(), R.id.txt_value_scale));
        assertEquals("0.1", text(arbitrary.get(), R.id.txt_value_delta));

        draw(OUTER);
        // Closing the outer loop switches the screen to cutting the inner hole.
        tapControl(R.id.layout_complete);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Tap to CUT non-intersecting Inner Geometry"));
        // supportIndex equals the outer node count, which is 4 for OUTER.
        assertEquals(4, BeamState.getInstance().supportIndex);
        draw(INNER);
        tapControl(R.id.layout_complete);
        // Four outer and four inner nodes.
        assertEquals(8, BeamState.nodes.size());
        tapControl(R.id.btn_cal_MI);
        // Calculating the moment of inertia ends the drawing screen itself.
        assertTrue(arbitrary.get().isFinishing());

        backToOverview();
        // Area 1 - 0.25, Ixx (1 - 0.5^4) / 12 about the x axis, top fibre 0.5 above the centroid.
        assertEquals("Cross Section Area: 0.75 mm\u00b2\nIxx: 0.0781 mm\u2074\nYc: 0.5 mm", text(main.get(), R.id.label_cs_area));
        assertEquals(InputMode.Arbitrary, BeamInputs.inputMode);
        // The manual cross-section field is hidden while the arbitrary section is in use.
        assertEquals(View.INVISIBLE, main.get().findViewById(R.id.edit_cs_area).getVisibility());
    }

    @Test
    public void undoClearAndTheControlsMessages() {
        openArbitrary();
        // With no nodes yet, the calculate button only warns.
        tapControl(R.id.btn_cal_MI);
        assertEquals("No co-ordinates available", ShadowToast.getTextOfLatestToast());
        // Two nodes are too few to close a loop.
        draw(OUTER[0], OUTER[1]);
        tapControl(R.id.layout_complete);
        assertEquals("Minimum 3 co-ordinates required", ShadowToast.getTextOfLatestToast());
        draw(OUTER[2]);
        // Three nodes could close, but the loop is still open, so calculation is refused.
        tapControl(R.id.btn_cal_MI);
        assertEquals("Please complete the loop", ShadowToast.getTextOfLatestToast());

        draw(OUTER[3]);
        tapControl(R.id.layout_complete);
        // hasFixedStart turns true once the outer loop closes.
        assertTrue(BeamState.getInstance().hasFixedStart);
        // Undo drops the last node and reopens the outer loop.
        tapControl(R.id.layout_undo);
        assertEquals(3, BeamState.nodes.size());
        assertFalse(BeamState.getInstance().hasFixedStart);
        // The node kept is OUTER[2], whose x is 0.5.
        assertEquals(0.5f, BeamState.nodes.get(2).xPosition, 0f);

        // Clear drops every node. Undo on the empty list then gives the same warning as
        // calculating with none.
        tapControl(R.id.layout_clear);
        assertEquals(0, BeamState.nodes.size());
        tapControl(R.id.layout_undo);
        assertEquals("No co-ordinates available", ShadowToast.getTextOfLatestToast());

        // A swipe places one node, where the finger lifts.
        float half = surface.getWidth() / 2f;
        // Down at the surface centre, plane (0, 0). The moves carry the finger to 1.1, 1.2 and 1.3
        // times half, so the lift at 1.3 * half gives x = 0.3.
        touch(surface, MotionEvent.ACTION_DOWN, half, half);
        for (int step = 1; step <= 3; step++) {
            touch(surface, MotionEvent.ACTION_MOVE, (1 + 0.1f * step) * half, half);
        }
        touch(surface, MotionEvent.ACTION_UP, 1.3f * half, half);
        assertEquals(1, BeamState.nodes.size());
        // The 1e-6 tolerance absorbs float rounding in the screen-to-plane conversion.
        assertEquals(0.3f, BeamState.nodes.get(0).xPosition, 1e-6f);
    }

    @Test
    public void aNodeDraggedFillsXyAndTypedValuesAreWrittenBack() {
        openArbitrary();
        draw(OUTER);
        // Edit mode shows the row for typing X and Y.
        tapControl(R.id.layout_edit);
        assertEquals(View.VISIBLE, arbitrary.get().findViewById(R.id.layout_editXY).getVisibility());

        float half = surface.getWidth() / 2f;
        // Touches OUTER[1] at (1.5 * half, 1.5 * half) and drags right by 0.1 * half, which is 0.1
        // in plane units.
        touch(surface, MotionEvent.ACTION_DOWN, 1.5f * half, 1.5f * half);
        touch(surface, MotionEvent.ACTION_MOVE, 1.6f * half, 1.5f * half);
        touch(surface, MotionEvent.ACTION_UP, 1.6f * half, 1.5f * half);
        EditText x = arbitrary.get().findViewById(R.id.editX);
        EditText y = arbitrary.get().findViewById(R.id.editY);
        // The fields hold the node's coordinates from when it was picked, 0.5 and -0.5, while the
        // node itself follows the drag to 0.6.
        assertEquals("0.5", x.getText().toString());
        assertEquals("-0.5", y.getText().toString());
        assertEquals(0.6f, BeamState.nodes.get(1).xPosition, 1e-6f);
        // A drag in edit mode moves a node and adds none.
        assertEquals(4, BeamState.nodes.size());

        x.setText("0.7");
        y.setText("-0.4");
        // Writes the typed values to the picked node, node 1, and empties the fields.
        tapControl(R.id.img_edit_XY);
        assertEquals(0.7f, BeamState.nodes.get(1).xPosition, 1e-6f);
        assertEquals(-0.4f, BeamState.nodes.get(1).yPosition, 1e-6f);
        assertEquals("", x.getText().toString());

        // With empty fields nothing is written and a prompt shows.
        tapControl(R.id.img_edit_XY);
        assertEquals("Select co-ordinate/Enter value", ShadowToast.getTextOfLatestToast());
        x.setText("1.5");
        y.setText("0");
        // Values must lie from -1 to +1. The value 1.5 is refused, so node 1 keeps x 0.7.
        tapControl(R.id.img_edit_XY);
        assertEquals("Enter input within -1.0 to +1.0", ShadowToast.getTextOfLatestToast());
        assertEquals(0.7f, BeamState.nodes.get(1).xPosition, 1e-6f);
    }

    @Test
    public void theLitePointLimitStopsNodesAndItsMessageOpensTheProListing() {
        openArbitrary();
        // The limit is read from resources, so the test follows whatever value is configured.
        int limit = arbitrary.get().getResources().getInteger(R.integer.point_limit);
        // Draws limit + 1 points along y = 0.2, spaced 0.1 apart from x = -0.9. The last point is
        // refused.
        for (int i = 0; i <= limit; i++) {
            draw(new float[]{-0.9f + 0.1f * i, 0.2f});
        }
        assertEquals(limit, BeamState.nodes.size());
        // The refused point brings up a dialog with BeamState.upgradeMessage.
        AlertDialog message = dialog();
        assertTrue(message.isShowing());
        assertEquals(BeamState.upgradeMessage, shadowOf(message).getMessage().toString());
        // The positive button opens the pro package's store listing, and the drawing screen stays
        // open.
        press(message, AlertDialog.BUTTON_POSITIVE);
        Intent listing = shadowOf(arbitrary.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, listing.getAction());
        assertTrue(listing.getDataString().endsWith("id=com.bellemex.apps.beamcalculator_pro"));
        assertFalse(arbitrary.get().isFinishing());
    }

    @Test
    public void aGridSizeChangedWhileNodesExistAsksScaleOrClear() {
        openArbitrary();
        draw(OUTER);
        // The settings item starts SettingActivity. The test does not enter it and writes the
        // preference directly instead.
        shadowOf(arbitrary.get()).clickMenuItem(R.id.action_settings);
        assertEquals(SettingActivity.class.getName(), shadowOf(arbitrary.get()).getNextStartedActivity().getComponent().getClassName());
        arbitrary.pause().stop();
        // The grid size is stored as a string. Changing it from 2 to 4 while nodes exist brings up
        // a question on return.
        PreferenceManager.getDefaultSharedPreferences(arbitrary.get()).edit().putString("measuring_unit_value", "4").commit();
        arbitrary.restart().resume();
        // Resuming re-reads the preference, so the scale text already shows 4.0 mm while the
        // question waits.
        idle();

        AlertDialog question = dialog();
        assertEquals("Scale or clear geometry", shadowOf(question).getMessage().toString());
        assertEquals("4.0 mm", text(arbitrary.get(), R.id.txt_value_scale));
        // The negative answer clears every node.
        press(question, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(0, BeamState.nodes.size());

        // An empty size stands for 2 here too.
        draw(OUTER);
        arbitrary.pause().stop();
        PreferenceManager.getDefaultSharedPreferences(arbitrary.get()).edit().putString("measuring_unit_value", "").commit();
        arbitrary.restart().resume();
        idle();
        assertEquals("Scale or clear geometry", shadowOf(dialog()).getMessage().toString());
        assertEquals("2.0 mm", text(arbitrary.get(), R.id.txt_value_scale));
    }

    @Test
    public void withoutOpenGlEs2TheScreenWarnsAndStaysUsable() {
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // A fresh ConfigurationInfo has reqGlEsVersion 0, below 2.0.
        shadowOf(manager).setDeviceConfigurationInfo(new ConfigurationInfo());
        main = startAppController();
        tap(main.get().findViewById(R.id.btn_arbitrary));
        // The warning appears as the drawing screen starts.
        arbitrary = follow(main.get(), ArbitraryActivity.class);
        AlertDialog warning = dialog();
        assertEquals("Phone specifications are low.\nDoes not support area MI", shadowOf(warning).getMessage().toString());
        // The negative button dismisses the warning, and the controls keep working, as the clear
        // tap shows.
        press(warning, AlertDialog.BUTTON_NEGATIVE);
        tapControl(R.id.layout_clear);
        // After a pause and resume, the same warning's positive button finishes the screen.
        arbitrary.pause().resume();
        press(warning, AlertDialog.BUTTON_POSITIVE);
        assertTrue(arbitrary.get().isFinishing());
    }

    @Test
    public void backWithAnOpenLoopDiscardsTheDrawingAndNoAdShows() {
        openArbitrary();
        draw(OUTER);
        // Back with the outer loop still open discards it, resets hasLoad, and starts no other
        // activity.
        pressBack(arbitrary.get());
        assertTrue(arbitrary.get().isFinishing());
        assertEquals(0, BeamState.nodes.size());
        assertFalse(BeamInputs.getInstance().hasLoad);
        // getNextStartedActivity returns null when nothing was started.
        assertNull(shadowOf(arbitrary.get()).getNextStartedActivity());

        // The overview was recreated meanwhile, as after turning the phone.
        arbitrary.pause().stop().destroy();
        main.recreate();
        main.restart().resume();
        idle();
        // After recreation the overview falls back to manual input.
        assertEquals(InputMode.Manual, BeamInputs.inputMode);
    }

    @Test
    public void menuSendsRateUsAndMoreApps() {
        openArbitrary();
        shadowOf(arbitrary.get()).clickMenuItem(R.id.action_rate_us);
        // The store link carries the lite app's own package id.
        assertEquals("market://details?id=com.bellemex.apps.beamcalculator_lite", shadowOf(arbitrary.get()).getNextStartedActivity().getDataString());
        shadowOf(arbitrary.get()).clickMenuItem(R.id.action_more_apps);
        assertEquals(Intent.ACTION_VIEW, shadowOf(arbitrary.get()).getNextStartedActivity().getAction());
    }
}
