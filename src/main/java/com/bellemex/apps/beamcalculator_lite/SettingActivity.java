/*
 * Activity whose whole content is the settings screen.
 */
package com.bellemex.apps.beamcalculator_lite;

import android.app.Activity;
import android.os.Bundle;

/**
 * Hosts SettingsFragment, which reads this activity back in its onAttach.
 */
public class SettingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the FragmentManager restores the fragment itself, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            // android.R.id.content is the activity's content root, so no layout file is needed.
            getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
        }
    }
}
