/*
 * Callback that the popup dialogs invoke when the user presses OK.
 */
package com.bellemex.apps.beamcalculator_lite;

public abstract interface PopupConfirmListener {
    public abstract void onConfirm();
}
