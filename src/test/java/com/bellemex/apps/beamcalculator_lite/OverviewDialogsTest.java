/*
 * Drives the overview screen's six edit icons under Robolectric and checks what each dialog stores
 * in the BeamInputs singleton and shows in the overview labels. Each test starts a fresh app with
 * startApp, opens a dialog with open, fills it with type and closes it with press. The assertions
 * show typed values converted from the chosen unit to millimetre-based stored values, for example
 * 2.5 m becoming 2500. Each field is validated on its own: a bad field raises the dialog's toast
 * and keeps its old stored value, while valid fields in the same dialog are still stored.
 */
package com.bellemex.apps.beamcalculator_lite;

import static com.bellemex.apps.beamcalculator_lite.AppDriver.dialog;
import static com.bellemex.apps.beamcalculator_lite.AppDriver.idle;
import static com.bellemex.apps.beamcalculator_lite.AppDriver.press;
import static com.bellemex.apps.beamcalculator_lite.AppDriver.startApp;
import static com.bellemex.apps.beamcalculator_lite.AppDriver.startAppController;
import static com.bellemex.apps.beamcalculator_lite.AppDriver.tap;
import static com.bellemex.apps.beamcalculator_lite.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.bellemex.apps.beamcalculator_lite.model.BeamInputs;
import com.bellemex.apps.beamcalculator_lite.model.LoadType;
import com.bellemex.apps.beamcalculator_lite.model.SupportType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The six edit icons of the beam overview and their dialogs. */
@RunWith(RobolectricTestRunner.class)
public class OverviewDialogsTest {

    /**
     * Taps the icon and asserts the dialog that AppDriver's dialog() returns is showing, so later
     * findViewById calls reach a live dialog and not a stale one.
     */
    private static AlertDialog open(MainActivity main, int editIcon) {
        tap(main.findViewById(editIcon));
        AlertDialog dialog = dialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void type(AlertDialog dialog, int field, String value, int spinner, int unitIndex) {
        ((EditText) dialog.findViewById(field)).setText(value);
        if (spinner != 0) {
            ((Spinner) dialog.findViewById(spinner)).setSelection(unitIndex);
        }
    }

    @Test
    public void beamLengthAndDensityAreStoredInTheChosenUnitAndShown() {
        MainActivity main = startApp();
        AlertDialog dialog = open(main, R.id.edit_BeamLength);
        // The default span shows as "100.0" in the default unit before anything is typed.
        assertEquals("100.0", ((EditText) dialog.findViewById(R.id.editText_beamLength)).getText().toString());
        type(dialog, R.id.editText_beamLength, "2.5", R.id.spinner_beamLength, 2);
        type(dialog, R.id.editText_beamRho, "7850", 0, 0);
        press(dialog, AlertDialog.BUTTON_POSITIVE);

        assertFalse(dialog.isShowing());
        assertEquals(2500f, BeamInputs.getInstance().getSpanLength(), 1e-3f);
        // Rho typed with no unit choice is stored scaled by 1e-9: 7850 becomes 7.85e-6.
        assertEquals(7.85e-6f, BeamInputs.getInstance().getDensity(), 1e-10f);
        // The label is passed as the failure message so a mismatch prints the whole text.
        assertTrue(text(main, R.id.label_BeamLength), text(main, R.id.label_BeamLength).startsWith("Beam Length: 2.5 m\nRho: 78"));

        // Reopened, the dialog shows the stored length in its unit.
        dialog = open(main, R.id.edit_BeamLength);
        // Reopening converts the stored 2500 back to the remembered unit, so the field reads 2.5
        // and the spinner "m".
        assertEquals("2.5", ((EditText) dialog.findViewById(R.id.editText_beamLength)).getText().toString());
        assertEquals("m", ((Spinner) dialog.findViewById(R.id.spinner_beamLength)).getSelectedItem());
    }

    @Test
    public void badEntriesShowTheDialogsToastAndStoreNothingForThatField() {
        MainActivity main = startApp();
        AlertDialog dialog = open(main, R.id.edit_BeamLength);
        type(dialog, R.id.editText_beamLength, "abc", 0, 0);
        type(dialog, R.id.editText_beamRho, "2", 0, 0);
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        // "abc" is rejected for the length, which stays at its default 100, yet Rho "2" in the
        // same dialog is still stored as 2e-9.
        assertEquals("Invalid Beam Length", ShadowToast.getTextOfLatestToast());
        assertEquals(100f, BeamInputs.getInstance().getSpanLength(), 0f);
        assertEquals(2e-9f, BeamInputs.getInstance().getDensity(), 1e-15f);

        dialog = open(main, R.id.edit_BeamLength);
        // Only Rho is cleared; the length field keeps what the dialog filled in, so the toast
        // names Rho alone.
        type(dialog, R.id.editText_beamRho, "", 0, 0);
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Invalid Rho", ShadowToast.getTextOfLatestToast());

        dialog = open(main, R.id.edit_cs_area);
        type(dialog, R.id.editText_crossSectionArea, "0", 0, 0);
        type(dialog, R.id.editText_M_Ixx, "", 0, 0);
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        // Zero is not accepted as an area. The latest toast names the area even though Ixx is
        // blank too, and the stored area, read through getDepth, keeps its default 500.
        assertEquals("Invalid Cross Section Area", ShadowToast.getTextOfLatestToast());
        assertEquals(500f, BeamInputs.getInstance().getDepth(), 0f);

        dialog = open(main, R.id.edit_MT);
        // Exponent notation is refused by the modulus field.
        type(dialog, R.id.editText_MT_Modulus, "1e5", 0, 0);
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Invalid Modulus", ShadowToast.getTextOfLatestToast());

        dialog = open(main, R.id.edit_LT);
        type(dialog, R.id.editText_LT, "-3", 0, 0);
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Invalid Load", ShadowToast.getTextOfLatestToast());
        // A negative load is refused; with the default UDL the stored load, read through
        // getMomentValue, stays 1.
        assertEquals(1f, BeamInputs.getInstance().getMomentValue(), 0f);
    }

    @Test
    public void crossSectionByHandStoresAreaIxxAndYc() {
        MainActivity main = startApp();
        AlertDialog dialog = open(main, R.id.edit_cs_area);
        // Index 1 on each spinner is the centimetre unit: 12 cm² is stored as 1200, 2 cm⁴ as 20000
        // and 3 cm as 30, read back through getDepth, getFlangeWidth and getFlangeThickness.
        type(dialog, R.id.editText_crossSectionArea, "12", R.id.spinner_crossSectionArea, 1);
        type(dialog, R.id.editText_M_Ixx, "2", R.id.spinner_Ixx, 1);
        type(dialog, R.id.editText_M_Yc, "3", R.id.spinner_Yc, 1);
        press(dialog, AlertDialog.BUTTON_POSITIVE);

        BeamInputs beam = BeamInputs.getInstance();
        assertEquals(1200f, beam.getDepth(), 1e-3f);
        assertEquals(20000f, beam.getFlangeWidth(), 1e-2f);
        assertEquals(30f, beam.getFlangeThickness(), 0f);
        // The label repeats the values in the units chosen in the dialog, not the stored
        // millimetre values.
        assertEquals("Cross Section Area: 12.0 cm\u00b2\nIxx: 2.0 cm\u2074\nYc: 3.0 cm", text(main, R.id.label_cs_area));

        // CANCEL keeps what is stored.
        dialog = open(main, R.id.edit_cs_area);
        type(dialog, R.id.editText_crossSectionArea, "99", 0, 0);
        // The negative button drops the typed 99, leaving the 1200 stored before.
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1200f, beam.getDepth(), 1e-3f);
    }

    @Test
    public void modulusIsStoredInTheChosenStressUnit() {
        MainActivity main = startApp();
        AlertDialog dialog = open(main, R.id.edit_MT);
        // The default modulus is 2400 in the default stress unit.
        assertEquals("2400.0", ((EditText) dialog.findViewById(R.id.editText_MT_Modulus)).getText().toString());
        // Index 2 is GPa: 200 GPa is stored as 200 × 1000 = 200000 and read back through
        // getLoadValue.
        type(dialog, R.id.editText_MT_Modulus, "200", R.id.spinner_MT_Modulus, 2);
        press(dialog, AlertDialog.BUTTON_POSITIVE);

        assertEquals(200000f, BeamInputs.getInstance().getLoadValue(), 1e-2f);
        assertEquals("Material Type: ISO\nModulus: 200.0 GPa", text(main, R.id.label_MT));
    }

    @Test
    public void loadTypeAndValueFollowTheRadios() {
        MainActivity main = startApp();
        AlertDialog dialog = open(main, R.id.edit_LT);
        // UDL is checked at start; clicking the UIL radio also relabels the value caption to
        // "UIL".
        assertTrue(((RadioButton) dialog.findViewById(R.id.radio_LT_UDL)).isChecked());
        ((RadioButton) dialog.findViewById(R.id.radio_LT_UIL)).performClick();
        assertEquals("UIL", ((android.widget.TextView) dialog.findViewById(R.id.textView_LT)).getText().toString());
        // Index 2 of the load spinner is kN, so 3 is stored as 3000 through getShearValue.
        type(dialog, R.id.editText_LT, "3", R.id.spinner_LT, 2);
        press(dialog, AlertDialog.BUTTON_POSITIVE);

        // The load type is a static field of BeamInputs, not state of the instance.
        assertEquals(LoadType.UIL, BeamInputs.loadType);
        assertEquals(3000f, BeamInputs.getInstance().getShearValue(), 1e-3f);
        assertEquals("Load Type: Uniform Increasing Load\nUIL: 3.0 kN", text(main, R.id.label_LT));

        dialog = open(main, R.id.edit_LT);
        // The dialog preselects the type stored by the previous OK.
        assertTrue(((RadioButton) dialog.findViewById(R.id.radio_LT_UIL)).isChecked());
        ((RadioButton) dialog.findViewById(R.id.radio_LT_PL)).performClick();
        // Index 3 is kgf: 5 kgf is stored as 5 × 9.80665 N and read through getDeflectionValue.
        type(dialog, R.id.editText_LT, "5", R.id.spinner_LT, 3);
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(5 * 9.80665f, BeamInputs.getInstance().getDeflectionValue(), 1e-4f);
        assertEquals("Load Type: Point Load\nPoint: 5.0 kgf", text(main, R.id.label_LT));
    }

    @Test
    public void supportTypeAndAnalysisTypeDialogs() {
        MainActivity main = startApp();
        AlertDialog dialog = open(main, R.id.edit_BC);
        // Fixed-fixed is checked by default; the choice lands in the static supportType.
        assertTrue(((RadioButton) dialog.findViewById(R.id.radio_BC_FF)).isChecked());
        ((RadioButton) dialog.findViewById(R.id.radio_BC_CL)).performClick();
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(SupportType.CL, BeamInputs.supportType);
        // trim lets the label carry surrounding whitespace.
        assertEquals("Boundary Conditions: Cantilever", text(main, R.id.label_BC).trim());

        dialog = open(main, R.id.edit_BC);
        assertTrue(((RadioButton) dialog.findViewById(R.id.radio_BC_CL)).isChecked());
        ((RadioButton) dialog.findViewById(R.id.radio_BC_SS)).performClick();
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Boundary Conditions: Simply Supported", text(main, R.id.label_BC).trim());

        // The analysis dialog needs no input; OK only closes it and the label stays Linear.
        dialog = open(main, R.id.edit_AT);
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        assertEquals("Analysis Type: Linear", text(main, R.id.label_AT));
    }

    @Test
    public void okOnADialogThatOutlivedItsScreenClosesIt() {
        // A controller is needed so the activity can be recreated while its dialog is open; OK on
        // that dialog must still close it although the screen that opened it is gone.
        ActivityController<MainActivity> main = startAppController();
        tap(main.get().findViewById(R.id.edit_AT));
        main.recreate();
        idle();
        AlertDialog dialog = dialog();
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
    }
}
