/*
 * Shows a two-entry section list inside a DrawerLayout and reports the chosen position to the host
 * activity through OnIndexSelectedListener. onAttach captures the activity as the callback,
 * onCreate restores the saved position and selects it, and onCreateView builds the list with that
 * row checked. The host must then call setUp with the drawer container id and the DrawerLayout,
 * which creates the ActionBarDrawerToggle. onOptionsItemSelected and onConfigurationChanged use
 * that toggle, so setUp must run before either is called. currentSelectedPosition is the shared
 * state: it is saved in onSaveInstanceState and read back on recreation.
 */
package com.bellemex.apps.beamcalculator_lite;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
public class NavigationDrawerFragment extends Fragment {

    /**
     * Shared preference telling whether the user already knows the drawer;
     * until then the drawer is opened on launch.
     */
    private static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";

    /**
     * Remember the position of the selected item.
     */
    private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";

    /**
     * A pointer to the current callbacks instance (the Activity).
     */
    private OnIndexSelectedListener callbacks;

    /**
     * Helper component that ties the action bar to the navigation drawer.
     */
    ActionBarDrawerToggle drawerToggle;

    /**
     * drawerLayout and fragmentContainerView stay null until setUp runs; selectItem and
     * isDrawerOpen check for that before using them.
     */
    private DrawerLayout drawerLayout;
    private ListView drawerListView;
    private View fragmentContainerView;

    /**
     * Starts at 0, so the first item is selected when no saved state exists; onCreate replaces it
     * with the saved position.
     */
    private int currentSelectedPosition = 0;
    /**
     * Set only when onCreate received saved state; setUp then leaves the drawer as it is instead
     * of opening it.
     */
    private boolean fromSavedInstanceState;
    /**
     * Read in onCreate from the default shared preferences, and false when the key has never been
     * stored.
     */
    boolean userLearnedDrawer;

    /**
     * Called only while the drawer is open: it shows the app name as the title, in standard
     * navigation mode, on the purple background.
     */
    private void setupActionBar() {
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setTitle(R.string.app_name);
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.purple_500)));
    }

    private ActionBar getActionBar() {
        return getActivity().getActionBar();
    }


    /**
     * Each step is guarded by a null check, so the method also works from onCreate, where only the
     * position and the callback exist yet. The list, the drawer and the activity are updated
     * later, once they are set.
     */
    void selectItem(int position) {
        currentSelectedPosition = position;
        if (drawerListView != null) {
            drawerListView.setItemChecked(position, true);
        }
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(fragmentContainerView);
        }
        if (callbacks != null) {
            callbacks.select(position);
        }
    }

    public NavigationDrawerFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout root is cast directly to ListView, so fragment_navigation_drawer must have a
        // ListView as its root element.
        drawerListView = (ListView) inflater.inflate(com.bellemex.apps.beamcalculator_lite.R.layout.fragment_navigation_drawer, container, false);
        drawerListView.setOnItemClickListener(new DrawerItemClickListener(this));
        // The adapter holds two titles, so valid positions are 0 and 1.
        drawerListView.setAdapter(new ArrayAdapter(
                getActionBar().getThemedContext(),
                R.layout.fragment_navigation_item,
                android.R.id.text1,
                new String[]{
                        getString(R.string.title_section1),
                        getString(R.string.title_section2),
                }));
        // currentSelectedPosition was already set in onCreate, so a restored selection is shown
        // checked.
        drawerListView.setItemChecked(currentSelectedPosition, true);
        return drawerListView;
    }

    /**
     * fragmentId must name a view in the activity's layout; that view is what the drawer opens,
     * closes and tests in isDrawerOpen.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        fragmentContainerView = getActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;

        this.drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        drawerToggle = new DrawerToggleCallbacks(this, getActivity(), this.drawerLayout,R.drawable.ic_drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        // Opens the drawer only on a fresh start by a user who has not learned it. For example, a
        // first launch with the preference unset opens it, while a recreation after rotation does
        // not.
        if (!userLearnedDrawer && !fromSavedInstanceState) {
            this.drawerLayout.openDrawer(fragmentContainerView);
        }
        // DrawerOpenRunnable is queued on the layout's message queue, so it runs after setUp returns
        // rather than inside it.
        this.drawerLayout.post(new DrawerOpenRunnable(this));
        // The toggle is also the drawer listener, so it receives open and close events.
        this.drawerLayout.setDrawerListener(drawerToggle);
    }

    /**
     * The host activity must implement OnIndexSelectedListener; otherwise attaching fails with a
     * descriptive ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // onAttach runs before onCreate, so the callback is already set when onCreate calls
            // selectItem.
            callbacks = (OnIndexSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement OnIndexSelectedListener.");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userLearnedDrawer = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean(PREF_USER_LEARNED_DRAWER, false);
        if (savedInstanceState != null) {
            // Reads the value written in onSaveInstanceState. A bundle without the key gives 0.
            currentSelectedPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
            fromSavedInstanceState = true;
        }
        // Select either the default item (0) or the last selected item.
        selectItem(currentSelectedPosition);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (drawerLayout != null && isDrawerOpen()) {
            setupActionBar();
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    public boolean isDrawerOpen() {
        // Returns false before setUp, since drawerLayout is still null.
        return drawerLayout != null && drawerLayout.isDrawerOpen(fragmentContainerView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // If the toggle consumes the item, which is the home button that opens or closes the
        // drawer, handling stops here.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a selectItem call after detaching does not reach the old activity.
        callbacks = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Enabling the options menu is what makes onCreateOptionsMenu and onOptionsItemSelected
        // get called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate on recreation.
        outState.putInt(STATE_SELECTED_POSITION, currentSelectedPosition);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes the new configuration on to the toggle so it stays in step with the drawer.
        drawerToggle.onConfigurationChanged(newConfig);
    }
}
