/*
 * Shows a dialog for one modulus value with a stress-unit spinner, backed by the shared BeamInputs
 * instance. onCreateDialog binds the views, and onStart shows the beam's load value converted into
 * its stored stress unit. The OK button's listener calls save(), which stores the chosen unit and
 * then the value converted with it before notifying the PopupConfirmListener.
 */
package com.bellemex.apps.beamcalculator_lite.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import com.bellemex.apps.beamcalculator_lite.R;
import com.bellemex.apps.beamcalculator_lite.model.InputValidator;
import com.bellemex.apps.beamcalculator_lite.model.Presets;
import com.bellemex.apps.beamcalculator_lite.model.UnitConverter;
import com.bellemex.apps.beamcalculator_lite.model.UnitIndexer;

public class ModulusDialog extends DialogFragment{
    private EditText modulusInput;
    private Spinner modulusUnitSpinner;
    private RadioGroup typeGroup;
    private ArrayAdapter<CharSequence> stressAdapter;
    /**
     * Set in onCreateDialog; onStart and save() rely on it, so they only work after the dialog has
     * been created.
     */
    com.bellemex.apps.beamcalculator_lite.model.BeamInputs beam;
    /**
     * Factory used in place of a constructor with arguments, since the framework recreates
     * fragments through the empty constructor and keeps the arguments bundle.
     */
    public static ModulusDialog newInstance(String title) {
        ModulusDialog dialog = new ModulusDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        dialog.setArguments(args);
        return dialog;
    }

    com.bellemex.apps.beamcalculator_lite.PopupConfirmListener listener;
    /**
     * Not restored after recreation; save() then stores the value and notifies no one.
     */
    public void setListener(com.bellemex.apps.beamcalculator_lite.PopupConfirmListener listener){
        this.listener=listener;
    }
    public ModulusDialog(){
        //Necessary fixed empty constructor for all fragments
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){
        // Both buttons dismiss the dialog once their listener runs, so OK closes it even when the
        // modulus is rejected.
        AlertDialog.Builder builder= new AlertDialog.Builder(getActivity())
                .setPositiveButton("OK", new ModulusOkListener(this))
                .setNegativeButton("CANCEL", new ModulusCancelListener(this));
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view=inflater.inflate(R.layout.fragment_popup_mt,null);
        beam= com.bellemex.apps.beamcalculator_lite.model.BeamInputs.getInstance();
        modulusInput = (EditText)view.findViewById(R.id.editText_MT_Modulus);
        modulusUnitSpinner = (Spinner)view.findViewById(R.id.spinner_MT_Modulus);
        stressAdapter = ArrayAdapter.createFromResource(getActivity(),R.array.stress_array,android.R.layout.simple_spinner_dropdown_item);
        stressAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeGroup=(RadioGroup)view.findViewById(R.id.radio_grp_MT);
        modulusUnitSpinner.setAdapter(stressAdapter);
        builder.setView(view);

        return builder.create();
    }
    @Override
    public void onStart(){
        super.onStart();
        // Runs on every start, resetting the field to the stored value; the spinner index for the
        // stored unit must match that unit's position in stress_array.
        modulusInput.setText(""+ UnitConverter.revertUnit(beam.getLoadValue(), Presets.stressCategoryKey,beam.getStressUnit()));
        modulusUnitSpinner.setSelection(UnitIndexer.stressUnitIndex(beam.getStressUnit()));

    }
    /**
     * Invalid text shows one toast and leaves both the unit and the value unchanged; the listener
     * is called only after a successful store.
     */
    public void save(){
        if(InputValidator.isValidNumber(modulusInput.getText().toString())){
            // The unit goes in first because the conversion on the next line reads it back through
            // getStressUnit().
            beam.setStressUnit(modulusUnitSpinner.getSelectedItem().toString());
            beam.setLoadValue(UnitConverter.convertUnit(Float.parseFloat(modulusInput.getText().toString()), Presets.stressCategoryKey,beam.getStressUnit()));
            if (listener != null) {
                listener.onConfirm();
            }

        }
        else{
            showError("Invalid Modulus");
        }
    }
    public void showError(String errText){
        Toast.makeText(getActivity(),errText,Toast.LENGTH_SHORT).show();
    }
}
