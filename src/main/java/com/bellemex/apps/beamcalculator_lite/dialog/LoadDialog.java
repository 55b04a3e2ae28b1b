/*
 * Shows a dialog for one load value whose meaning depends on the load type chosen with three radio
 * buttons. The type lives in the static BeamInputs.loadType. LoadTypeListener rewrites it whenever
 * a radio changes and also switches the label text and the unit list between stress and load
 * units. updateFields and save() both branch on that same static type, so the value shown and the
 * value saved go to the same beam field: UDL to the moment value, UIL to the shear value, POINT to
 * the deflection value. The OK button reaches save() through LoadOkListener.
 */
package com.bellemex.apps.beamcalculator_lite.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bellemex.apps.beamcalculator_lite.R;
import com.bellemex.apps.beamcalculator_lite.model.BeamInputs;
import com.bellemex.apps.beamcalculator_lite.model.InputValidator;
import com.bellemex.apps.beamcalculator_lite.model.LoadType;
import com.bellemex.apps.beamcalculator_lite.model.Presets;
import com.bellemex.apps.beamcalculator_lite.model.UnitConverter;
import com.bellemex.apps.beamcalculator_lite.model.UnitIndexer;

public class LoadDialog extends DialogFragment{
    private EditText loadInput;
    TextView shortcutLabel;
    Spinner loadUnitSpinner;
    RadioButton udlRadio, uilRadio, pointRadio;
    private RadioGroup typeGroup;
    /**
     * Two unit lists shared by the one spinner; LoadTypeListener and updateFields swap between
     * them, stress units for UDL and load units otherwise.
     */
    ArrayAdapter<CharSequence> stressAdapter,loadAdapter;
    com.bellemex.apps.beamcalculator_lite.model.BeamInputs beam;
    /**
     * One listener instance serves all three radios; it is created with the fragment but attached
     * only in onStart.
     */
    CompoundButton.OnCheckedChangeListener typeListener=new LoadTypeListener(this);
    public static LoadDialog newInstance(String title) {
        LoadDialog dialog = new LoadDialog();
        Bundle args = new Bundle();
        args.putString("param1", title);
        dialog.setArguments(args);
        return dialog;
    }

    com.bellemex.apps.beamcalculator_lite.PopupConfirmListener listener;
    public void setListener(com.bellemex.apps.beamcalculator_lite.PopupConfirmListener listener){
        this.listener=listener;

    }
    public LoadDialog(){
        //Necessary fixed empty constructor for all fragments
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){
        // Both buttons dismiss the dialog after their listener runs, so OK closes it even when the
        // load is rejected.
        AlertDialog.Builder builder= new AlertDialog.Builder(getActivity())
                .setPositiveButton("OK", new LoadOkListener(this))
                .setNegativeButton("CANCEL", new LoadCancelListener(this));
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view=inflater.inflate(R.layout.fragment_popup_lt,null);
        beam= com.bellemex.apps.beamcalculator_lite.model.BeamInputs.getInstance();
        loadInput = (EditText)view.findViewById(R.id.editText_LT);
        loadUnitSpinner = (Spinner)view.findViewById(R.id.spinner_LT);
        typeGroup=(RadioGroup)view.findViewById(R.id.radio_grp_LT);
        shortcutLabel=(TextView)view.findViewById(R.id.textView_LT);
        udlRadio=(RadioButton)view.findViewById(R.id.radio_LT_UDL);
        uilRadio=(RadioButton)view.findViewById(R.id.radio_LT_UIL);
        pointRadio=(RadioButton)view.findViewById(R.id.radio_LT_PL);
        loadAdapter = ArrayAdapter.createFromResource(getActivity(),R.array.load_array,android.R.layout.simple_spinner_dropdown_item);
        loadAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stressAdapter = ArrayAdapter.createFromResource(getActivity(),R.array.stress_array,android.R.layout.simple_spinner_dropdown_item);
        stressAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        builder.setView(view);
        return builder.create();
    }
    @Override
    public void onStart(){
        super.onStart();
        // Listeners are attached before updateFields runs, so checking the stored type's radio
        // there triggers LoadTypeListener, which sets the label and the unit list.
        udlRadio.setOnCheckedChangeListener(typeListener);
        uilRadio.setOnCheckedChangeListener(typeListener);
        pointRadio.setOnCheckedChangeListener(typeListener);
        updateFields();
    }
    private void updateFields(){
        // Reads the type from the class-wide field rather than the beam instance, so a type picked
        // with the radios stays in effect even if the dialog is then cancelled.
        if(BeamInputs.loadType.equals(LoadType.UDL)){

            // Checked first: the listener's setAdapter would reset a selection made before it.
            udlRadio.setChecked(true);
            loadInput.setText(""+UnitConverter.revertUnit(beam.getMomentValue(), Presets.stressCategoryKey,beam.getMomentUnit()));
            // Set here as well because setChecked fires no callback when the radio is already
            // checked, so the listener would not set the adapter in that case.
            loadUnitSpinner.setAdapter(stressAdapter);
            loadUnitSpinner.setSelection(UnitIndexer.stressUnitIndex(beam.getMomentUnit()));
        }
        else if(BeamInputs.loadType.equals(LoadType.UIL)){
            uilRadio.setChecked(true);
            loadUnitSpinner.setAdapter(loadAdapter);
            loadInput.setText(""+UnitConverter.revertUnit(beam.getShearValue(), Presets.loadCategoryKey,beam.getLoadUnit()));
            loadUnitSpinner.setSelection(UnitIndexer.forceUnitIndex(beam.getLoadUnit()));

        }
        else if(BeamInputs.loadType.equals(LoadType.POINT)){
            pointRadio.setChecked(true);
            loadUnitSpinner.setAdapter(loadAdapter);
            // POINT pairs the deflection value with the distributed-load unit; save() uses the
            // same pair, so the two must change together.
            loadInput.setText(""+UnitConverter.revertUnit(beam.getDeflectionValue(), Presets.loadCategoryKey,beam.getDistributedLoadUnit()));
            loadUnitSpinner.setSelection(UnitIndexer.forceUnitIndex(beam.getDistributedLoadUnit()));
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // Repeats the load done in onStart; on a start both run, so the values are reloaded twice
        // and any unsaved text is replaced.
        updateFields();
    }
    /**
     * Only valid input is stored and reported to the listener; an invalid entry shows one toast
     * and leaves the beam unchanged.
     */
    public void save(){
        if(InputValidator.isValidNumber(loadInput.getText().toString())){
            if(BeamInputs.loadType.equals(LoadType.UDL)){

                // The unit is stored before the value because the conversion reads it back through
                // getMomentUnit().
                beam.setMomentUnit(loadUnitSpinner.getSelectedItem().toString());
                beam.setMomentValue(UnitConverter.convertUnit(Float.parseFloat(loadInput.getText().toString()),Presets.stressCategoryKey, beam.getMomentUnit()));
            }
            else if(BeamInputs.loadType.equals(LoadType.UIL)){
                beam.setLoadUnit(loadUnitSpinner.getSelectedItem().toString());
                beam.setShearValue(UnitConverter.convertUnit(Float.parseFloat(loadInput.getText().toString()),Presets.loadCategoryKey,beam.getLoadUnit()));
            }
            else if (BeamInputs.loadType.equals(LoadType.POINT)){
                beam.setDistributedLoadUnit(loadUnitSpinner.getSelectedItem().toString());
                beam.setDeflectionValue(UnitConverter.convertUnit(Float.parseFloat(loadInput.getText().toString()),Presets.loadCategoryKey,beam.getDistributedLoadUnit()));
            }
            if (listener != null) {
                listener.onConfirm();
            }
        }
        else {

            showError("Invalid Load");
        }
    }
    /**
     * Needs the fragment attached, since the toast uses the hosting activity as context.
     */
    public void showError(String errText){
        Toast.makeText(getActivity(),errText,Toast.LENGTH_SHORT).show();
    }
}
