/*
 * Stand-in for the support-library DialogFragment: a Fragment without a view that shows the
 * dialog from onCreateDialog while it is started, and goes away when that dialog is dismissed.
 */
package android.support.v4.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {

    private Dialog dialog;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity());
    }

    public void show(FragmentManager manager, String tag) {
        manager.manager.beginTransaction().add(this, tag).commit();
    }

    @Override
    public void onStart() {
        if (dialog == null) {
            dialog = onCreateDialog(null);
            dialog.setOnDismissListener(this);
        }
        super.onStart();
        dialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dialog != null) {
            dialog.hide();
        }
    }

    @Override
    public void onDismiss(DialogInterface dismissed) {
        if (isAdded()) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
