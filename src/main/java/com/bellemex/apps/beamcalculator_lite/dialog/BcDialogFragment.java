package com.bellemex.apps.beamcalculator_lite.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bellemex.apps.beamcalculator_lite.PopupConfirmListener;
import com.bellemex.apps.beamcalculator_lite.R;
import com.bellemex.apps.beamcalculator_lite.model.BeamInputs;
import com.bellemex.apps.beamcalculator_lite.model.SupportType;

/**
 * Support type picker. Each radio toggle writes BeamInputs.supportType at once, so Cancel does not
 * undo a change.
 */
public class BcDialogFragment extends DialogFragment {

    PopupConfirmListener listener;
    RadioButton ffButton;
    RadioButton ssButton;
    RadioButton clButton;
    private RadioGroup radioGroup;
    CompoundButton.OnCheckedChangeListener checkedListener = new BcCheckedChangeListener(this);

    public static BcDialogFragment newInstance(String paramString) {
        BcDialogFragment localBcDialogFragment = new BcDialogFragment();
        Bundle localBundle = new Bundle();
        localBundle.putString("param1", paramString);
        localBcDialogFragment.setArguments(localBundle);
        return localBcDialogFragment;
    }

    public void onAttach(Activity paramActivity) {
        super.onAttach(paramActivity);
    }

    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
    }

    public void setListener(PopupConfirmListener paramPopupConfirmListener) {
        this.listener = paramPopupConfirmListener;
    }

    public Dialog onCreateDialog(Bundle paramBundle) {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(getActivity()).setPositiveButton("OK", new BcConfirmListener(this)).setNegativeButton("CANCEL", new BcCancelListener(this));
        LayoutInflater localLayoutInflater = getActivity().getLayoutInflater();
        View localView = localLayoutInflater.inflate(R.layout.fragment_popup_bc, null);

        // The button fields are filled here and used in onStart, which runs after the dialog is
        // created.
        this.radioGroup = ((RadioGroup) localView.findViewById(R.id.radio_grp_BC));
        this.ffButton = ((RadioButton) localView.findViewById(R.id.radio_BC_FF));
        this.ssButton = ((RadioButton) localView.findViewById(R.id.radio_BC_SS));
        this.clButton = ((RadioButton) localView.findViewById(R.id.radio_BC_CL));
        localBuilder.setView(localView);
        return localBuilder.create();
    }

    public void onStart() {
        super.onStart();
        // Only FF and SS need listeners. Checking CL unchecks whichever of them was checked, and
        // that callback then reads CL as checked.
        this.ffButton.setOnCheckedChangeListener(this.checkedListener);
        this.ssButton.setOnCheckedChangeListener(this.checkedListener);
        // The initial check mirrors the current type, and supportType must not be null here. A
        // type other than the three leaves no button checked.
        if (BeamInputs.supportType.equals(SupportType.FF))
            this.ffButton.setChecked(true);
        else if (BeamInputs.supportType.equals(SupportType.SS))
            this.ssButton.setChecked(true);
        else if (BeamInputs.supportType.equals(SupportType.CL))
            this.clButton.setChecked(true);
    }
}
