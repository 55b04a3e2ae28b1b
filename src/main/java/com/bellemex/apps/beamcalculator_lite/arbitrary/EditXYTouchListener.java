/*
 * Writes the typed X/Y pair back to the selected point when the confirm button is released. Empty
 * text, or a lone "-", "." or "-.", is refused first, because Float.parseFloat in isValidInput and
 * below cannot read it. Both values must then map into the -1 to 1 model range. Valid values are
 * stored in model units at selectedRowId, the surface redraws, and the boxes are emptied.
 */
package com.bellemex.apps.beamcalculator_lite.arbitrary;

import android.view.MotionEvent;
import android.view.View;

import com.bellemex.apps.beamcalculator_lite.R;

class EditXYTouchListener implements View.OnTouchListener {
    final ArbitraryFragment arbitraryFragment;

    EditXYTouchListener(ArbitraryFragment arbitraryFragment) {
        this.arbitraryFragment = arbitraryFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                arbitraryFragment.editxyControl.setBackgroundResource(R.drawable.roundbackground_edit_click);
                break;
            case MotionEvent.ACTION_UP:
                arbitraryFragment.editxyControl.setBackgroundResource(R.drawable.roundbackground_edit);
                if (arbitraryFragment.editX.getText().toString().equals("") || arbitraryFragment.editY.getText().toString().equals("")
                        || arbitraryFragment.editX.getText().toString().equals("-") || arbitraryFragment.editY.getText().toString().equals("-")
                        || arbitraryFragment.editX.getText().toString().equals(".") || arbitraryFragment.editY.getText().toString().equals(".")
                        || arbitraryFragment.editX.getText().toString().equals("-.") || arbitraryFragment.editY.getText().toString().equals("-.")) {
                    arbitraryFragment.showToast("Select co-ordinate/Enter value");
                } else if (BeamState.nodes.size() > 0 && arbitraryFragment.isValidInput(arbitraryFragment.editX.getText().toString())
                        && arbitraryFragment.isValidInput(arbitraryFragment.editY.getText().toString())) {
                    // Both coordinates are divided by scale: with scale 5, typed 3 and -2.5 are
                    // stored as 0.6 and -0.5.
                    BeamState.nodes.get(arbitraryFragment.selectedRowId).xPosition = arbitraryFragment.toModelCoordinate(Float.parseFloat(arbitraryFragment.editX.getText().toString()));
                    BeamState.nodes.get(arbitraryFragment.selectedRowId).yPosition = arbitraryFragment.toModelCoordinate(Float.parseFloat(arbitraryFragment.editY.getText().toString()));
                    arbitraryFragment.glSurfaceView.requestRender();
                    arbitraryFragment.clearInputs();

                } else {
                    // Also reached when the list is empty; with scale 5 the message reads -5.0 to
                    // +5.0, which matches the -1 to 1 model range.
                    String message = "Enter input within -"
                            + arbitraryFragment.scale + " to +" + arbitraryFragment.scale;
                    arbitraryFragment.showToast(message);
                }
                break;
        }
        return true;
    }
}
