/*
 * Runs Calculate end to end and checks the ResultActivity it starts. startWithBeam enters a known
 * beam through three overview dialogs, enter sets the load and support, calculate taps the button
 * and follows the started intent, and shown parses a numeric result label. The tests compare all
 * nine load and support pairs with closed-form values, check the deflection and stress unit
 * spinners, the messages for zero and oversized input, and the intents sent from the result menu.
 */
package com.bellemex.apps.beamcalculator_lite;

import static com.bellemex.apps.beamcalculator_lite.AppDriver.dialog;
import static com.bellemex.apps.beamcalculator_lite.AppDriver.follow;
import static com.bellemex.apps.beamcalculator_lite.AppDriver.idle;
import static com.bellemex.apps.beamcalculator_lite.AppDriver.press;
import static com.bellemex.apps.beamcalculator_lite.AppDriver.startApp;
import static com.bellemex.apps.beamcalculator_lite.AppDriver.tap;
import static com.bellemex.apps.beamcalculator_lite.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Calculate, the result screen, its unit spinners and its menu. */
@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {

    /**
     * A radio of 0 clicks nothing; fields and values are paired by index, so values must hold at
     * least fields.length entries.
     */
    private static void enter(MainActivity main, int editIcon, int radio, int[] fields, String... values) {
        tap(main.findViewById(editIcon));
        AlertDialog dialog = dialog();
        if (radio != 0) {
            ((RadioButton) dialog.findViewById(radio)).performClick();
        }
        for (int i = 0; i < fields.length; i++) {
            ((EditText) dialog.findViewById(fields[i])).setText(values[i]);
        }
        press(dialog, AlertDialog.BUTTON_POSITIVE);
    }

    /** Span 1000 mm, modulus 200000 N/mm², Ixx 1e6 mm⁴, Yc 50 mm, area 100 mm². */
    private static MainActivity startWithBeam(String span) {
        MainActivity main = startApp();
        // Every value is typed in the default units, so the beam is exactly the one in the comment
        // above.
        enter(main, R.id.edit_BeamLength, 0, new int[]{R.id.editText_beamLength, R.id.editText_beamRho}, span, "7850");
        enter(main, R.id.edit_MT, 0, new int[]{R.id.editText_MT_Modulus}, "200000");
        enter(main, R.id.edit_cs_area, 0, new int[]{R.id.editText_crossSectionArea, R.id.editText_M_Ixx, R.id.editText_M_Yc}, "100", "1000000", "50");
        return main;
    }

    private static ResultActivity calculate(MainActivity main) {
        tap(main.findViewById(R.id.btn_cal_beam));
        // follow builds the ResultActivity from the intent the main screen started.
        return follow(main, ResultActivity.class).get();
    }

    private static float shown(ResultActivity result, int id) {
        // Float.parseFloat throws when the label holds a message, so this is used only where a
        // number is expected.
        return Float.parseFloat(text(result, id));
    }

    @Test
    public void everyLoadAndSupportPairGivesItsDeflectionAndStress() {
        MainActivity main = startWithBeam("1000");
        int[] loads = {R.id.radio_LT_UDL, R.id.radio_LT_UIL, R.id.radio_LT_PL};
        int[] supports = {R.id.radio_BC_FF, R.id.radio_BC_SS, R.id.radio_BC_CL};
        // w L^4 / (k E I) and the maximum moment for a load of 1, L = 1000, E I = 2e11.
        double[][] deflection = {
                {1e12 / (384 * 2e11), 5e12 / (384 * 2e11), 1e12 / (8 * 2e11)},
                {0.001309 * 1e12 / 2e11, 0.00653 * 1e12 / 2e11, 1e12 / (30 * 2e11)},
                {1e9 / (192 * 2e11), 1e9 / (48 * 2e11), 1e9 / (3 * 2e11)}};
        // Rows follow loads (UDL, UIL, point) and columns supports (fixed, simply supported,
        // cantilever); the moments for w = 1 and L = 1000 are wL²/12, wL²/8 and wL²/2, then the
        // UIL coefficients, then PL/8, PL/4 and PL.
        double[][] moment = {{1e6 / 12, 1e6 / 8, 1e6 / 2}, {0.0215 * 1e6, 0.0641 * 1e6, 1e6 / 6}, {1000 / 8.0, 1000 / 4.0, 1000}};
        for (int l = 0; l < 3; l++) {
            // Load and support are re-entered through their dialogs each round, so each pass
            // starts from the stored beam and only these two inputs change.
            enter(main, R.id.edit_LT, loads[l], new int[]{R.id.editText_LT}, "1");
            for (int s = 0; s < 3; s++) {
                enter(main, R.id.edit_BC, supports[s], new int[0]);
                ResultActivity result = calculate(main);
                // The tolerance is 1e-4 of the expected value.
                assertEquals(deflection[l][s], shown(result, R.id.textView_Deflection), deflection[l][s] * 1e-4);
                // Stress is M·Yc/I = M·50/1e6 and the tolerance is again 1e-4 relative; fixed ends
                // with UDL give 83333.3 × 5e-5 = 4.1667.
                assertEquals(moment[l][s] * 50 / 1e6, shown(result, R.id.textView_Stress), moment[l][s] * 5e-9);
            }
        }
    }

    @Test
    public void resultTextAndUnitSpinnersConvertTheShownNumbers() {
        MainActivity main = startWithBeam("1000");
        ResultActivity result = calculate(main);
        String text = text(result, R.id.textView_result);
        // The result text repeats the inputs with their units.
        assertTrue(text, text.contains("Beam Length 1000.0 mm\nWeight: "));
        assertTrue(text, text.contains("Modulus: 200000.0 N/mm\u00b2"));
        assertTrue(text, text.contains("UDL: 1.0 N/mm\u00b2"));
        assertTrue(text, text.contains("Boundary Conditions: Fixed"));
        assertTrue(text, text.contains("Analysis Type: Linear"));
        assertNotNull(result.getIntent());

        ((Spinner) result.findViewById(R.id.spinner_Deflection)).setSelection(1);
        // idle lets the spinner listener redraw; index 1 divides the deflection by 10, so 0.013021
        // becomes 0.0013021.
        idle();
        assertEquals(1e12 / (384 * 2e11) / 10, shown(result, R.id.textView_Deflection), 1e-7);
        ((Spinner) result.findViewById(R.id.spinner_Stress)).setSelection(1);
        idle();
        // Stress index 1 multiplies by 1e6, so 4.1667 becomes about 4166667, checked to within 5.
        assertEquals(1e6 / 12 * 50 / 1e6 * 1e6, shown(result, R.id.textView_Stress), 5);
    }

    @Test
    public void zeroAndOutOfBoundResultsShowTheirMessagesAndHideTheSpinners() {
        MainActivity main = startWithBeam("1000");
        // "00" is accepted as a zero load and the result screen shows its not-available message in
        // place of numbers.
        enter(main, R.id.edit_LT, 0, new int[]{R.id.editText_LT}, "00");
        ResultActivity result = calculate(main);
        assertEquals("Selected shape properties combination not availabe.", text(result, R.id.textView_Deflection));
        assertEquals(View.INVISIBLE, result.findViewById(R.id.spinner_Deflection).getVisibility());
        assertEquals("Selected shape properties combination not availabe.", text(result, R.id.textView_Stress));

        // A 1e20 mm span gives the out-of-bound message in both results, and both unit spinners
        // are hidden.
        main = startWithBeam("100000000000000000000");
        result = calculate(main);
        assertEquals("Input values out of Bound.", text(result, R.id.textView_Deflection));
        assertEquals(View.INVISIBLE, result.findViewById(R.id.spinner_Deflection).getVisibility());
        assertEquals("Input values out of Bound.", text(result, R.id.textView_Stress));
        assertEquals(View.INVISIBLE, result.findViewById(R.id.spinner_Stress).getVisibility());
    }

    @Test
    public void resultMenuSharesTheDiagramAndSendsTheStoreIntents() {
        MainActivity main = startWithBeam("1000");
        ResultActivity result = calculate(main);

        // Share opens a chooser wrapping an ACTION_SEND of an image, whose text starts with the
        // float of 1e6/12.
        shadowOf(result).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Max Moment 83333.336 N.mm"));
        File png = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        // The stream Uri must point at a non-empty file, so the diagram was really written.
        assertTrue(png.getName(), png.length() > 0);

        // Rate us and more apps each start an activity; rate us opens the app's store page.
        shadowOf(result).clickMenuItem(R.id.action_rate_us);
        assertEquals("market://details?id=com.bellemex.apps.beamcalculator_lite", shadowOf(result).getNextStartedActivity().getDataString());
        shadowOf(result).clickMenuItem(R.id.action_more_apps);
        assertEquals(Intent.ACTION_VIEW, shadowOf(result).getNextStartedActivity().getAction());
    }
}
