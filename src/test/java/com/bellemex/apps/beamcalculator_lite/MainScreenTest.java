/*
 * Tests of MainActivity driven through AppDriver. They cover the drawer's first-start behaviour
 * and its two sections, the three mode buttons with their highlight colours and the activities
 * they start, the options menu, and the two-press exit. Each test begins at the splash screen with
 * startApp. Started activities are read through Robolectric's shadow, which consumes each recorded
 * intent once.
 */
package com.bellemex.apps.beamcalculator_lite;

import static com.bellemex.apps.beamcalculator_lite.AppDriver.follow;
import static com.bellemex.apps.beamcalculator_lite.AppDriver.pressBack;
import static com.bellemex.apps.beamcalculator_lite.AppDriver.startApp;
import static com.bellemex.apps.beamcalculator_lite.AppDriver.tap;
import static com.bellemex.apps.beamcalculator_lite.AppDriver.letTimePass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.bellemex.apps.beamcalculator_lite.arbitrary.ArbitraryActivity;
import com.bellemex.apps.beamcalculator_lite.model.BeamInputs;
import com.bellemex.apps.beamcalculator_lite.model.InputMode;
import com.bellemex.apps.beamcalculator_lite.standard_shape.StandardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The drawer, the input-mode buttons, the main menu and the exit of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static int colour(View view) {
        // Works only for views whose background is a plain ColorDrawable; any other background
        // throws ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void drawerOpensByItselfUntilLearnedAndHomeTogglesIt() {
        MainActivity main = startApp();
        View drawer = main.findViewById(R.id.navigation_drawer);
        // On the first start the drawer opens by itself and the learned flag is stored.
        assertEquals(View.VISIBLE, drawer.getVisibility());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("navigation_drawer_learned", false));

        shadowOf(main).clickMenuItem(android.R.id.home);
        // 100 ms lets the work the toggle posted run before visibility is read.
        AppDriver.letTimePass(100);
        assertEquals(View.GONE, drawer.getVisibility());
        // A closed drawer shows the section title, and an open drawer shows the app name.
        assertEquals("Beam", main.getActionBar().getTitle().toString());
        shadowOf(main).clickMenuItem(android.R.id.home);
        AppDriver.letTimePass(100);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        assertEquals("Beam Calculator Lite", main.getActionBar().getTitle().toString());

        // A second start after the user has opened it: the drawer stays closed.
        MainActivity again = startApp();
        assertEquals(View.GONE, again.findViewById(R.id.navigation_drawer).getVisibility());
    }

    @Test
    public void drawerSectionsShowHelpAndTheOverview() {
        MainActivity main = startApp();
        ListView list = (ListView) main.findViewById(R.id.navigation_drawer);
        // Two sections, position 0 the overview and position 1 help, matching MainActivity.select.
        assertEquals(2, list.getAdapter().getCount());
        // Position 1 goes to select(1), which shows HelpFragment and the section2 title, "Help".
        list.performItemClick(null, 1, 1);
        AppDriver.idle();
        assertEquals("Help", main.getTitle().toString());
        assertTrue(main.getFragmentManager().findFragmentById(R.id.container) instanceof HelpFragment);
        // Picking a section closes the drawer.
        assertEquals(View.GONE, list.getVisibility());

        list.performItemClick(null, 0, 0);
        AppDriver.idle();
        assertEquals("Beam", main.getTitle().toString());
        assertTrue(main.getFragmentManager().findFragmentById(R.id.container) instanceof BeamResultFragment);
    }

    @Test
    public void modeButtonsOpenTheirScreensAndTheHighlightFollows() {
        MainActivity main = startApp();
        Button manual = main.findViewById(R.id.btn_manual);
        Button standard = main.findViewById(R.id.btn_standard);
        Button arbitrary = main.findViewById(R.id.btn_arbitrary);
        // purple_500 marks the selected mode button, and purple_100 marks the others.
        int purple500 = main.getResources().getColor(R.color.purple_500);
        int purple100 = main.getResources().getColor(R.color.purple_100);
        assertEquals(purple500, colour(manual));
        // The manual cross-section field is visible in manual mode.
        assertEquals(View.VISIBLE, main.findViewById(R.id.edit_cs_area).getVisibility());

        tap(standard);
        assertEquals(InputMode.Standard, BeamInputs.inputMode);
        assertEquals(purple500, colour(standard));
        assertEquals(purple100, colour(manual));
        // Standard mode hides the manual field and opens the shape screen.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.edit_cs_area).getVisibility());
        assertEquals(StandardActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        tap(arbitrary);
        assertEquals(InputMode.Arbitrary, BeamInputs.inputMode);
        assertEquals(purple500, colour(arbitrary));
        // The arbitrary button starts ArbitraryActivity while the test stays on MainActivity.
        assertEquals(ArbitraryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        tap(manual);
        assertEquals(InputMode.Manual, BeamInputs.inputMode);
        assertEquals(purple500, colour(manual));
        assertEquals(purple100, colour(arbitrary));
        assertEquals(View.VISIBLE, main.findViewById(R.id.edit_cs_area).getVisibility());
        // Manual mode starts no activity. The earlier intents were already consumed.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void mainMenuSendsRateUsAndMoreAppsAndOpensSettings() {
        MainActivity main = startApp();
        shadowOf(main).clickMenuItem(R.id.action_rate_us);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate link carries the app's own package id.
        assertEquals("market://details?id=com.bellemex.apps.beamcalculator_lite", rate.getDataString());

        shadowOf(main).clickMenuItem(R.id.action_more_apps);
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());

        shadowOf(main).clickMenuItem(R.id.action_settings);
        // follow asserts that the settings screen is what started and brings it up.
        follow(main, SettingActivity.class);
    }

    @Test
    public void backTwiceWithinTwoSecondsExitsThroughTheExitScreen() {
        MainActivity main = startApp();
        pressBack(main);
        // The first press only warns.
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // 2100 ms passes the 2000 ms reset, so the next press counts as a first press and sets the
        // flag anew.
        letTimePass(2100);
        pressBack(main);
        assertFalse(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());

        letTimePass(1000);
        // This press comes 1000 ms after the previous one, before that press's reset at 2000 ms,
        // so the app exits.
        pressBack(main);
        assertTrue(main.isFinishing());
        SplashExitActivity exit = follow(main, SplashExitActivity.class).get();
        assertFalse(exit.isFinishing());
        // The exit screen finishes itself after 2000 ms.
        letTimePass(2000);
        assertTrue(exit.isFinishing());
    }
}
