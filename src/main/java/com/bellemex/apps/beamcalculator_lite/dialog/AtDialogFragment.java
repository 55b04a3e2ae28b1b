/*
 * Builds an alert dialog from the fragment_popup_at layout with OK and CANCEL buttons. OK notifies
 * the PopupConfirmListener given through setListener, and CANCEL only closes the dialog. The
 * dialog keeps no choice of its own; callers learn of confirmation only through the listener.
 */
package com.bellemex.apps.beamcalculator_lite.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.bellemex.apps.beamcalculator_lite.PopupConfirmListener;
import com.bellemex.apps.beamcalculator_lite.R;

public class AtDialogFragment extends DialogFragment {

    PopupConfirmListener listener;
    private RadioGroup radioGroup;

    /**
     * The title is stored in the arguments bundle under param1, which the framework keeps across
     * recreation, unlike the listener field.
     */
    public static AtDialogFragment newInstance(String title) {
        AtDialogFragment dialog = new AtDialogFragment();
        Bundle args = new Bundle();
        args.putString("param1", title);
        dialog.setArguments(args);
        return dialog;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The listener is held only in a field and is not restored after recreation; OK then notifies
     * no one.
     */
    public void setListener(PopupConfirmListener listener) {
        this.listener = listener;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Both button listeners are handed this fragment and read its listener field only at click
        // time, so setListener may be called any time before OK is pressed.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setPositiveButton("OK", new AtConfirmListener(this)).setNegativeButton("CANCEL", new AtCancelListener(this));
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with a null parent because the alert dialog supplies its own container once
        // setView is called.
        View view = inflater.inflate(R.layout.fragment_popup_at, null);
        this.radioGroup = ((RadioGroup) view.findViewById(R.id.radio_grp_AT));
        builder.setView(view);
        return builder.create();
    }

    public void onStart() {
        super.onStart();
    }
}
