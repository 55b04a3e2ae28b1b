/*
 * Extends the drawer toggle so that opening or closing the drawer makes the host activity rebuild
 * its options menu. The first opening also records in the default shared preferences that the user
 * has learned the drawer. Both callbacks let the base class update the indicator first, then stop
 * if the fragment is no longer added, since it may then have no activity to use.
 */
package com.bellemex.apps.beamcalculator_lite;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class DrawerToggleCallbacks extends ActionBarDrawerToggle {

    final NavigationDrawerFragment fragment;

    DrawerToggleCallbacks(NavigationDrawerFragment fragment, Activity activity, DrawerLayout drawerLayout, int drawerImageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.fragment = fragment;
    }

    public void onDrawerClosed(View view) {
        super.onDrawerClosed(view);
        if (!fragment.isAdded())
            return;
        fragment.getActivity().invalidateOptionsMenu();
    }

    public void onDrawerOpened(View view) {
        super.onDrawerOpened(view);
        if (!fragment.isAdded())
            return;
        // The in-memory flag is set together with the stored preference, so for a fragment that
        // starts unlearned the preference is written only on the first opening.
        if (!fragment.userLearnedDrawer) {
            fragment.userLearnedDrawer = true;
            PreferenceManager.getDefaultSharedPreferences(fragment.getActivity())
                    .edit().putBoolean("navigation_drawer_learned", true).apply();
        }
        fragment.getActivity().invalidateOptionsMenu();
    }
}
