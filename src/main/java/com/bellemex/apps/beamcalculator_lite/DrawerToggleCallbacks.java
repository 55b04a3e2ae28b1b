package com.bellemex.apps.beamcalculator_lite;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Keeps the action bar toggle in step with the drawer and records that the user has opened it at
 * least once.
 */
class DrawerToggleCallbacks extends ActionBarDrawerToggle {

    final NavigationDrawerFragment fragment;

    DrawerToggleCallbacks(NavigationDrawerFragment paramNavigationDrawerFragment, Activity paramActivity, DrawerLayout paramDrawerLayout, int paramInt1, int paramInt2, int paramInt3) {
        super(paramActivity, paramDrawerLayout, paramInt1, paramInt2, paramInt3);
        this.fragment = paramNavigationDrawerFragment;
    }

    public void onDrawerClosed(View paramView) {
        super.onDrawerClosed(paramView);
        if (!fragment.l())
            return;
        fragment.h().e();
    }

    public void onDrawerOpened(View paramView) {
        super.onDrawerOpened(paramView);
        if (!fragment.l())
            return;
        // The flag is written only on the first open. apply() stores it under
        // "navigation_drawer_learned" without blocking the UI thread.
        if (!fragment.userLearnedDrawer) {
            fragment.userLearnedDrawer = true;
            PreferenceManager.getDefaultSharedPreferences(fragment.h())
                    .edit().putBoolean("navigation_drawer_learned", true).apply();
        }
        fragment.h().e();
    }
}
