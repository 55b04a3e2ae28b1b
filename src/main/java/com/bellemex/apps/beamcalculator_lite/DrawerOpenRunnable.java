/*
 * When run, syncs the fragment's drawer toggle indicator with the drawer's current open or closed
 * state.
 */
package com.bellemex.apps.beamcalculator_lite;

class DrawerOpenRunnable implements Runnable {
    final NavigationDrawerFragment fragment;

    DrawerOpenRunnable(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        fragment.drawerToggle.syncState();
    }
}
