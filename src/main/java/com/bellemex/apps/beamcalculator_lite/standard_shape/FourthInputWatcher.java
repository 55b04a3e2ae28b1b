/*
 * Keeps the fragment's fourth dimension in step with its text field. After each edit, a valid
 * number is converted from the unit picked in the fourth unit spinner and stored on the fragment.
 * The shared drawer is updated and the canvas repainted only when the fragment's geometry check
 * passes, and invalid text raises a toast instead.
 */
package com.bellemex.apps.beamcalculator_lite.standard_shape;

import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextWatcher;

import com.bellemex.apps.beamcalculator_lite.model.InputValidator;
import com.bellemex.apps.beamcalculator_lite.model.Presets;
import com.bellemex.apps.beamcalculator_lite.model.UnitConverter;

class FourthInputWatcher implements TextWatcher{

    final StandardShapeInputFragment fragment;

    FourthInputWatcher(StandardShapeInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable editable) {
        if(InputValidator.isValidNumber(editable.toString())) {
            String unit = fragment.fourthUnitSpinner.getSelectedItem().toString();
            // The stored value stays set even when the geometry check fails, so later checks from
            // other fields include it.
            fragment.dimension4 = UnitConverter.convertUnit(Float.parseFloat(editable.toString()), Presets.lengthCategoryKey, unit);
            if (fragment.checkGeometry()) {
                fragment.shapeDrawer.setInputSet_4(fragment.dimension4);
                // Without this clear, each redraw would paint over earlier drawings on the same
                // canvas.
                fragment.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                fragment.shapeDrawer.draw(fragment.canvas);
            }
        }
        else{
            fragment.showToast("Invalid");
        }
    }
}
