/*
 * Forwards each tapped grid position to the owning StandardShapeFragment's selectShape, ignoring
 * the view and row ID.
 */
package com.bellemex.apps.beamcalculator_lite.standard_shape;

import android.view.View;
import android.widget.AdapterView;

// On Shape item click
class ShapeClickListener implements AdapterView.OnItemClickListener{
    final StandardShapeFragment owner;

    ShapeClickListener(StandardShapeFragment fragment){
        owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View v,
                            int position, long id){
        owner.selectShape(position);
    }
}
