/*
 * Opens the settings screen from the main menu and works its preferences by clicking their rows,
 * so the real preference dialogs appear. The tests check the summaries, the values written to
 * default SharedPreferences and, after the main screen restarts, the imperial labels on the
 * overview. gridSizeRule calls isValidSize directly on a fragment that is not attached.
 */
package com.bellemex.apps.beamcalculator_lite;

import static com.bellemex.apps.beamcalculator_lite.AppDriver.dialog;
import static com.bellemex.apps.beamcalculator_lite.AppDriver.follow;
import static com.bellemex.apps.beamcalculator_lite.AppDriver.idle;
import static com.bellemex.apps.beamcalculator_lite.AppDriver.press;
import static com.bellemex.apps.beamcalculator_lite.AppDriver.startAppController;
import static com.bellemex.apps.beamcalculator_lite.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The settings screen, opened from the main menu, and what its values change. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The menu click starts SettingActivity; follow builds it, and its fragment sits in
     * android.R.id.content.
     */
    private static SettingsFragment openSettings(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.action_settings);
        SettingActivity settings = follow(main, SettingActivity.class).get();
        return (SettingsFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Clicks the preference's row in the settings list, as a finger would. */
    private static void click(SettingsFragment fragment, String key) {
        // Rows are searched in the fragment's list adapter; items that are not a Preference with
        // this key are skipped, and a missing key fails with the key as the message.
        ListView list = fragment.getView().findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
                // idle lets the click open its dialog or flip its value before the caller goes on.
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError(key);
    }

    @Test
    public void summariesShowTheValuesAndImperialUnitsReachTheOverview() {
        ActivityController<MainActivity> controller = startAppController();
        MainActivity main = controller.get();
        SettingsFragment fragment = openSettings(main);
        // Default summaries: metric units, grid size 2 and a scale of 0.1 with 20 points.
        assertEquals("Metric", fragment.findPreference("measuring_unit").getSummary().toString());
        assertEquals("2", fragment.findPreference("measuring_unit_value").getSummary().toString());
        assertEquals("0.1 (20 points)", fragment.findPreference("x_y_scale").getSummary().toString());
        // The main screen is paused and stopped, as when covered by settings, so restart and
        // resume later re-read the preferences.
        controller.pause().stop();

        click(fragment, "measuring_unit");
        // List position 1 is Imperial, stored as the string "2".
        dialog().getListView().performItemClick(null, 1, 1);
        idle();
        assertEquals("2", PreferenceManager.getDefaultSharedPreferences(main).getString("measuring_unit", ""));
        assertEquals("Imperial", fragment.findPreference("measuring_unit").getSummary().toString());

        controller.restart().resume();
        idle();
        // After resume the default 100 mm span shows as 3.937 inch and the other labels switch to
        // imperial units.
        assertTrue(text(main, R.id.label_BeamLength), text(main, R.id.label_BeamLength).startsWith("Beam Length: 3.937"));
        assertTrue(text(main, R.id.label_BeamLength), text(main, R.id.label_BeamLength).contains(" inch\nRho: ") && text(main, R.id.label_BeamLength).endsWith("lbs/in\u00b3"));
        assertTrue(text(main, R.id.label_cs_area), text(main, R.id.label_cs_area).contains("inch\u00b2"));
        assertTrue(text(main, R.id.label_MT), text(main, R.id.label_MT).endsWith("psi"));
    }

    @Test
    public void anInvalidGridSizeFallsBackToTwoWithItsToast() {
        SettingsFragment fragment = openSettings(startAppController().get());
        click(fragment, "measuring_unit_value");
        AlertDialog dialog = dialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText("0.0");
        // "0.0" is rejected with a toast and the stored size is reset to "2".
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Size invalid, changed to default", ShadowToast.getTextOfLatestToast());
        assertEquals("2", PreferenceManager.getDefaultSharedPreferences(fragment.getActivity()).getString("measuring_unit_value", ""));

        click(fragment, "measuring_unit_value");
        dialog = dialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText("2.5");
        // A valid size is stored as typed and also becomes the summary.
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals("2.5", fragment.findPreference("measuring_unit_value").getSummary().toString());
        assertEquals("2.5", PreferenceManager.getDefaultSharedPreferences(fragment.getActivity()).getString("measuring_unit_value", ""));

        click(fragment, "enable_suggestion");
        // The getBoolean fallback is true, so the assertion passes only if the click really stored
        // false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(fragment.getActivity()).getBoolean("enable_suggestion", true));
    }

    @Test
    public void gridSizeRule() {
        SettingsFragment fragment = new SettingsFragment();
        // Positive decimals pass, including a trailing or leading dot.
        for (String good : new String[]{"2", "2.5", "3.", ".5", "10"}) {
            assertTrue(good, fragment.isValidSize(good));
        }
        // Empty text, every zero form, a lone dot, negatives, exponents, letters and a second dot
        // all fail.
        for (String bad : new String[]{"", "0", "0.", ".", "0.0", ".00", "-1", "1e3", "a", "1.2.3"}) {
            assertFalse(bad, fragment.isValidSize(bad));
        }
    }
}
