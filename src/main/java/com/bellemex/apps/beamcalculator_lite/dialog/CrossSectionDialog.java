/*
 * Shows a dialog with three number fields and unit spinners, filled from and written back to the
 * shared BeamInputs instance. onCreateDialog inflates the layout and binds the views and adapters.
 * onStart loads the stored values, each converted into its stored unit. The OK button's listener
 * calls save(), which checks each field on its own, stores the chosen unit first and then the
 * value converted with that unit, and finally calls the registered PopupConfirmListener. The area
 * field maps to the beam's depth, Ixx to its flange width and Yc to its flange thickness.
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
import android.widget.Toast;

import com.bellemex.apps.beamcalculator_lite.R;
import com.bellemex.apps.beamcalculator_lite.model.InputValidator;
import com.bellemex.apps.beamcalculator_lite.model.Presets;
import com.bellemex.apps.beamcalculator_lite.model.UnitConverter;
import com.bellemex.apps.beamcalculator_lite.model.UnitIndexer;

public class CrossSectionDialog extends DialogFragment{
    /**
     * Obtained from BeamInputs.getInstance() in onCreateDialog; onStart and save() need it set, so
     * they must run after that method.
     */
    com.bellemex.apps.beamcalculator_lite.model.BeamInputs beam;

    private EditText areaInput, ixxInput, ycInput;
    private Spinner areaUnitSpinner, ixxUnitSpinner, ycUnitSpinner;

    private ArrayAdapter<CharSequence> areaUnitAdapter, lengthUnitAdapter, centroidUnitAdapter;
    /**
     * Factory used in place of a constructor with arguments: the framework recreates fragments
     * through the empty constructor, and the arguments bundle survives that.
     */
    public static CrossSectionDialog newInstance(String title) {
        CrossSectionDialog dialog = new CrossSectionDialog();
        Bundle args = new Bundle();
        args.putString("param1", title);
        dialog.setArguments(args);
        return dialog;
    }

    com.bellemex.apps.beamcalculator_lite.PopupConfirmListener listener;
    /**
     * Not restored after recreation; save() then stores the values and notifies no one.
     */
    public void setListener(com.bellemex.apps.beamcalculator_lite.PopupConfirmListener listener){
        this.listener=listener;
    }
    public CrossSectionDialog(){
        //Necessary fixed empty constructor for all fragments
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){
        // Both buttons dismiss the dialog after their listener runs, so OK closes it even when
        // save() rejects a field.
        AlertDialog.Builder builder= new AlertDialog.Builder(getActivity())
                .setPositiveButton("OK", new CrossSectionOkListener(this))
                .setNegativeButton("CANCEL", new CrossSectionCancelListener(this));
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view=inflater.inflate(R.layout.fragment_popup_cs_area,null);

        beam= com.bellemex.apps.beamcalculator_lite.model.BeamInputs.getInstance();

        areaInput = (EditText)view.findViewById(R.id.editText_crossSectionArea);
        ixxInput = (EditText)view.findViewById(R.id.editText_M_Ixx);
        ycInput = (EditText)view.findViewById(R.id.editText_M_Yc);

        areaUnitSpinner = (Spinner)view.findViewById(R.id.spinner_crossSectionArea);
        ixxUnitSpinner = (Spinner)view.findViewById(R.id.spinner_Ixx);
        ycUnitSpinner = (Spinner)view.findViewById(R.id.spinner_Yc);

        // Each spinner's item text becomes the stored unit string in save(), so the order of each
        // array must match the indices UnitIndexer returns in onStart.
        areaUnitAdapter = ArrayAdapter.createFromResource(getActivity(),R.array.length_array2,android.R.layout.simple_list_item_1);
        areaUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        lengthUnitAdapter = ArrayAdapter.createFromResource(getActivity(),R.array.length_array4,android.R.layout.simple_list_item_1);
        lengthUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        centroidUnitAdapter = ArrayAdapter.createFromResource(getActivity(),R.array.length_array,android.R.layout.simple_list_item_1);
        centroidUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        areaUnitSpinner.setAdapter(areaUnitAdapter);
        ixxUnitSpinner.setAdapter(lengthUnitAdapter);
        // Yc is a distance, so its spinner offers the length units.
        ycUnitSpinner.setAdapter(centroidUnitAdapter);

        builder.setView(view);

        return builder.create();
    }
    @Override
    public void onStart(){
        super.onStart();
        // Runs on every start, so the fields are reset to the stored values and any text typed but
        // not saved is replaced.
        areaInput.setText(""+ UnitConverter.revertUnit(beam.getDepth(), Presets.lengthCategory2Key,beam.getAreaUnit()));
        areaUnitSpinner.setSelection(UnitIndexer.areaUnitIndex(beam.getAreaUnit()));

        ixxInput.setText(""+ UnitConverter.revertUnit(beam.getFlangeWidth(), Presets.lengthCategory4Key,beam.getInertiaUnit()));
        ixxUnitSpinner.setSelection(UnitIndexer.inertiaUnitIndex(beam.getInertiaUnit()));

        ycInput.setText(""+ UnitConverter.revertUnit(beam.getFlangeThickness(), Presets.lengthCategoryKey,beam.getSecondInertiaUnit()));
        ycUnitSpinner.setSelection(UnitIndexer.lengthUnitIndex(beam.getSecondInertiaUnit()));
    }
    /**
     * Checks and stores each field on its own: a valid field is written even when another fails,
     * and an invalid one keeps its previous stored value.
     */
    public void save(){
        // Set by the first invalid field so that only one toast shows; with both area and Ixx
        // invalid, only "Invalid Cross Section Area" appears.
        int isError=0;
        if(InputValidator.isValidNumber(areaInput.getText().toString())) {
            // The unit is stored before the value because the conversion on the next line reads it
            // back through getAreaUnit().
            beam.setAreaUnit(areaUnitSpinner.getSelectedItem().toString());
            // parseFloat runs only once isValidNumber has accepted the same text.
            beam.setDepth(UnitConverter.convertUnit(Float.parseFloat(areaInput.getText().toString()),Presets.lengthCategory2Key,beam.getAreaUnit()));
        }
        else {
            isError=1;
            showError("Invalid Cross Section Area");
        }
        if(InputValidator.isValidNumber(ixxInput.getText().toString())) {
            beam.setInertiaUnit(ixxUnitSpinner.getSelectedItem().toString());
            beam.setFlangeWidth(UnitConverter.convertUnit(Float.parseFloat(ixxInput.getText().toString()), Presets.lengthCategory4Key,beam.getInertiaUnit()));
        }
        else {
            if(isError==0) {
                isError=1;
                showError("Invalid Ixx");
            }
        }
        if(InputValidator.isValidNumber(ycInput.getText().toString())) {
            beam.setSecondInertiaUnit(ycUnitSpinner.getSelectedItem().toString());
            beam.setFlangeThickness(UnitConverter.convertUnit(Float.parseFloat(ycInput.getText().toString()),Presets.lengthCategoryKey,beam.getSecondInertiaUnit()));
        }
        else {
            if (isError==0){
                isError=1;
                showError("Invalid Yc");
            }
        }
        if (listener != null) {
            listener.onConfirm();
        }
    }
    /**
     * Uses the hosting activity as context, so it must be called while the fragment is attached.
     */
    public void showError(String errText){
        Toast.makeText(getActivity(),errText,Toast.LENGTH_SHORT).show();
    }
}
