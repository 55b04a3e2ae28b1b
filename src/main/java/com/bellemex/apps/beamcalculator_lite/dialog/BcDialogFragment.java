/*
 * Builds an alert dialog from fragment_popup_bc with radio buttons for the FF, SS and CL support
 * types, plus OK and CANCEL buttons. onCreateDialog looks up the buttons. onStart then attaches
 * the shared checked-change listener and checks the button that matches the static
 * BeamInputs.supportType, so the dialog opens on the current choice. Each change the listener sees
 * is written to BeamInputs at once. OK only notifies the PopupConfirmListener given through
 * setListener.
 */
package com.bellemex.apps.beamcalculator_lite.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bellemex.apps.beamcalculator_lite.PopupConfirmListener;
import com.bellemex.apps.beamcalculator_lite.R;
import com.bellemex.apps.beamcalculator_lite.model.BeamInputs;
import com.bellemex.apps.beamcalculator_lite.model.SupportType;

public class BcDialogFragment extends DialogFragment {

    PopupConfirmListener listener;
    RadioButton ffButton;
    RadioButton ssButton;
    RadioButton clButton;
    private RadioGroup radioGroup;
    /**
     * A single listener instance serves the watched buttons. It reads this fragment's button
     * fields, which stay null until onCreateDialog has run.
     */
    CompoundButton.OnCheckedChangeListener checkedListener = new BcCheckedChangeListener(this);

    public static BcDialogFragment newInstance(String title) {
        BcDialogFragment dialog = new BcDialogFragment();
        Bundle args = new Bundle();
        args.putString("param1", title);
        dialog.setArguments(args);
        return dialog;
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setListener(PopupConfirmListener listener) {
        this.listener = listener;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setPositiveButton("OK", new BcConfirmListener(this)).setNegativeButton("CANCEL", new BcCancelListener(this));
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_popup_bc, null);

        this.radioGroup = ((RadioGroup) view.findViewById(R.id.radio_grp_BC));
        this.ffButton = ((RadioButton) view.findViewById(R.id.radio_BC_FF));
        this.ssButton = ((RadioButton) view.findViewById(R.id.radio_BC_SS));
        this.clButton = ((RadioButton) view.findViewById(R.id.radio_BC_CL));
        builder.setView(view);
        return builder.create();
    }

    public void onStart() {
        super.onStart();
        // The listener is attached before the initial setChecked below, so checking an unchecked
        // button to show the current type also fires it. That call writes the same type back.
        this.ffButton.setOnCheckedChangeListener(this.checkedListener);
        this.ssButton.setOnCheckedChangeListener(this.checkedListener);
        // BeamInputs.supportType must be non-null here, or the equals call throws; a type matching
        // none of the three leaves every button as it was.
        if (BeamInputs.supportType.equals(SupportType.FF))
            this.ffButton.setChecked(true);
        else if (BeamInputs.supportType.equals(SupportType.SS))
            this.ssButton.setChecked(true);
        else if (BeamInputs.supportType.equals(SupportType.CL))
            this.clButton.setChecked(true);
    }
}
