/*
 * When the dialog starts, it reads span length and density from the BeamInputs singleton into its
 * fields, and it writes them back when OK is pressed. Length is shown through
 * UnitConverter.revertUnit and stored through convertUnit, both with Presets.lengthCategoryKey and
 * the beam's length unit. Density is scaled by one of two fixed factors, chosen by the beam's
 * density unit. Each field is validated on its own with InputValidator, so a good value is saved
 * even when the other is rejected, and the PopupConfirmListener is notified after every OK.
 */
package com.bellemex.apps.beamcalculator_lite.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bellemex.apps.beamcalculator_lite.PopupConfirmListener;
import com.bellemex.apps.beamcalculator_lite.R;
import com.bellemex.apps.beamcalculator_lite.model.BeamInputs;
import com.bellemex.apps.beamcalculator_lite.model.InputValidator;
import com.bellemex.apps.beamcalculator_lite.model.Presets;
import com.bellemex.apps.beamcalculator_lite.model.UnitConverter;
import com.bellemex.apps.beamcalculator_lite.model.UnitIndexer;

/**
 * Edits the span length with its unit, and the density.
 */
public class BeamLengthDialogFragment extends DialogFragment {
    /**
     * The shared BeamInputs instance, set in onCreateDialog; applyInput and onStart both read it,
     * so neither may run before the dialog is built.
     */
    BeamInputs beam;
    PopupConfirmListener listener;
    private EditText lengthEdit;
    private EditText rhoEdit;
    private Spinner lengthSpinner;
    private TextView rhoUnitText;
    private ArrayAdapter unitAdapter;

    /**
     * Called from the OK listener. A rejected length suppresses the density error toast, so one
     * press shows at most one toast; a valid density is still stored when the length fails.
     */
    final void applyInput() {
        boolean lengthInvalid = false;
        String lengthStr = this.lengthEdit.getText().toString();
        if (InputValidator.isValidNumber(lengthStr)) {
            // The unit is stored first because the conversion on the next line reads it back
            // through getLengthUnit.
            this.beam.setLengthUnit(this.lengthSpinner.getSelectedItem().toString());
            float val = UnitConverter.convertUnit(Float.valueOf(Float.parseFloat(this.lengthEdit.getText().toString())), Presets.lengthCategoryKey, this.beam.getLengthUnit());
            this.beam.setSpanLength(val);
        } else {
            lengthInvalid = true;
            showError("Invalid Beam Length");
        }
        String rhoStr = this.rhoEdit.getText().toString();
        if (InputValidator.isValidNumber(rhoStr)) {
            // The density is stored per cubic millimetre
            if (this.beam.getDensityUnit() == Presets.densityMetricUnit) {
                // Example: 7850 is multiplied by 1e-9 and stored as 7.85e-6.
                float rho = Float.parseFloat(this.rhoEdit.getText().toString()) * (1.0F / (float) Math.pow(10.0D, 9.0D));
                this.beam.setDensity(rho);
            } else {
                // The divisor is 2.20462 over 0.0393701 cubed, about 36127, so an entry of 0.284
                // is stored as about 7.86e-6.
                float rho = Float.parseFloat(rhoEdit.getText().toString()) / (float) (2.20462D / Math.pow(0.0393701D, 3.0D));
                this.beam.setDensity(rho);
            }
        } else if (!lengthInvalid) {
            showError("Invalid Rho");
        }
        // Reached whatever the validation outcome, so the listener is called even when both fields
        // were rejected and nothing changed.
        if (this.listener != null) {
            this.listener.onConfirm();
        }
    }

    public static BeamLengthDialogFragment newInstance(String title) {
        BeamLengthDialogFragment dialog = new BeamLengthDialogFragment();
        Bundle args = new Bundle();
        args.putString("param1", title);
        dialog.setArguments(args);
        return dialog;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setListener(PopupConfirmListener listener) {
        this.listener = listener;
    }

    public void showError(String errText) {
        Toast.makeText(getActivity(), errText, Toast.LENGTH_SHORT).show();
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Views and the beam are captured here. onStart runs after the dialog is created and fills
        // them, so the fields show the current values every time the dialog starts.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setPositiveButton("OK", new BeamLengthConfirmListener(this)).setNegativeButton("CANCEL", new BeamLengthCancelListener(this));
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_popup_beamlength, null);

        this.beam = BeamInputs.getInstance();
        this.lengthEdit = ((EditText) view.findViewById(R.id.editText_beamLength));
        this.lengthSpinner = ((Spinner) view.findViewById(R.id.spinner_beamLength));
        // Spinner positions follow the order of length_array, and onStart selects a position
        // through UnitIndexer.lengthUnitIndex, which has to match that order.
        this.unitAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.length_array, android.R.layout.simple_list_item_1);
        this.unitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.lengthSpinner.setAdapter(this.unitAdapter);

        this.rhoEdit = ((EditText) view.findViewById(R.id.editText_beamRho));
        this.rhoUnitText = ((TextView) view.findViewById(R.id.textView_beamRho_Unit));

        builder.setView(view);
        return builder.create();
    }

    public void onStart() {
        super.onStart();
        // Reverses the conversion used on store, so the field shows the length in the beam's own
        // unit rather than in the stored form.
        float val = UnitConverter.revertUnit(this.beam.getSpanLength(), Presets.lengthCategoryKey, this.beam.getLengthUnit());
        this.lengthEdit.setText("" + val);
        int unitIndex = UnitIndexer.lengthUnitIndex(this.beam.getLengthUnit());
        this.lengthSpinner.setSelection(unitIndex);

        // Inverts the factors used in applyInput: the metric branch divides by 1e-9 and the other
        // multiplies by about 36127, so 7.85e-6 shows as about 7850. Float.parseFloat on the next
        // line trims the leading space away.
        String rhoText = (this.beam.getDensityUnit() == Presets.densityMetricUnit) ? " " + this.beam.getDensity() / (1.0F / (float) Math.pow(10.0D, 9.0D)) : " " + this.beam.getDensity() * (float) (2.20462D / Math.pow(0.0393701D, 3.0D));
        this.rhoEdit.setText("" + Float.parseFloat(rhoText));

        // The label shows the stored density unit string, with a leading space as separator.
        this.rhoUnitText.setText(" " + this.beam.getDensityUnit());
    }
}
