/*
 * Forwards a tap on a drawer list row to the owning NavigationDrawerFragment, passing the row
 * position to selectItem unchanged.
 */
package com.bellemex.apps.beamcalculator_lite;

import android.view.View;
import android.widget.AdapterView;

class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    final NavigationDrawerFragment fragment;

    DrawerItemClickListener(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        this.fragment.selectItem(position);
    }
}
