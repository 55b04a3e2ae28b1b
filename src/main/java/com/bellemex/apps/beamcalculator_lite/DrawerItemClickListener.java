package com.bellemex.apps.beamcalculator_lite;

import android.view.View;
import android.widget.AdapterView;

class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    final NavigationDrawerFragment fragment;

    DrawerItemClickListener(NavigationDrawerFragment paramNavigationDrawerFragment) {
        this.fragment = paramNavigationDrawerFragment;
    }

    /**
     * Only the clicked position is forwarded to the fragment. The view and the row id are ignored.
     */
    public void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
        this.fragment.selectItem(paramInt);
    }
}
