/*
 * Hosts the main screen. onCreate wires the navigation drawer fragment to the drawer layout. The
 * drawer then reports picks through select, which swaps the fragment in the container and sets the
 * title. Back is a two-step exit guarded by flagSet and a delayed ResetFlagTask. The options menu
 * sends the user to the store or to SettingActivity.
 */
package com.bellemex.apps.beamcalculator_lite;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

/**
 * Holds the navigation drawer and shows the section picked in it: the beam overview or the help.
 */
public class MainActivity extends Activity implements OnIndexSelectedListener {

    /**
     * Set by the first back press and cleared by ResetFlagTask 2000 ms later; a back press while
     * it is set leaves the app.
     */
    boolean flagSet = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The drawer fragment is declared in the layout, so it exists once setContentView returns
        // and can be looked up here.
        NavigationDrawerFragment drawerFragment = (NavigationDrawerFragment) getFragmentManager().findFragmentById(R.id.navigation_drawer);
        // setUp needs both the fragment's id and the DrawerLayout that slides it in and out.
        drawerFragment.setUp(R.id.navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout));
        getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.purple_500)));
    }

    @Override
    public void select(int index) {
        // Index 1 is the help section. Every other index, including out-of-range ones, shows the
        // beam overview.
        if (index == 1) {
            getFragmentManager().beginTransaction().replace(R.id.container, HelpFragment.newInstance(2)).commit();
        } else {
            getFragmentManager().beginTransaction().replace(R.id.container, BeamResultFragment.newInstance(1)).commit();
        }
        // Titles count from 1: index 0 gives number 1 and the section1 title, and index 1 gives 2
        // and the section2 title.
        onSectionAttached(index + 1);
    }

    public void onSectionAttached(int number) {
        setTitle(number == 2 ? R.string.title_section2 : R.string.title_section1);
    }

    @Override
    public void onBackPressed() {
        if (flagSet) {
            // A second press inside the window starts the exit screen first, then finishes this
            // activity.
            startActivity(new Intent(this, SplashExitActivity.class));
            finish();
            return;
        }
        flagSet = true;
        Toast.makeText(this, R.string.exit_hint, Toast.LENGTH_SHORT).show();
        // The Handler binds to the calling thread's looper, here the main thread, so the reset
        // runs there 2000 ms after this press.
        new Handler().postDelayed(new ResetFlagTask(this), 2000);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.gobal, menu);
        // The section's title comes back here; the drawer shows the app's name while it is open.
        getActionBar().setTitle(getTitle());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_rate_us) {
            try {
                // Tries the store app's own link scheme first.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException ex) {
                // When no app handles that scheme, startActivity throws ActivityNotFoundException
                // and the web listing opens instead.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
            return true;
        } else if (id == R.id.action_more_apps) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
            return true;
        } else if (id == R.id.action_settings) {
            startActivity(new Intent(this, SettingActivity.class));
            return true;
        }
        // Items not handled here go to the base class.
        return super.onOptionsItemSelected(item);
    }
}
