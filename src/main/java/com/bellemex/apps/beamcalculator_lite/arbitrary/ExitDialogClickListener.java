/*
 * Handles OK in the dialog from ArbitraryFragment.showMessage.
 */
package com.bellemex.apps.beamcalculator_lite.arbitrary;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class ExitDialogClickListener implements DialogInterface.OnClickListener{
    final ArbitraryFragment arbitraryFragment;

    ExitDialogClickListener(ArbitraryFragment arbitraryFragment) {
        this.arbitraryFragment = arbitraryFragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int whichButton) {
        // Exactly one of the two blocks runs: without the spring flag OK closes the screen; with
        // it, OK opens the store listing in the URI and the screen stays open.
        if (!arbitraryFragment.beamState.hasSpring) {
            arbitraryFragment.getActivity().finish();
        }
        if (arbitraryFragment.beamState.hasSpring) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                    .parse("http://play.google.com/store/apps/details?id=com.bellemex.apps.beamcalculator_pro"));
            arbitraryFragment.startActivity(intent);
        }
    }
}
