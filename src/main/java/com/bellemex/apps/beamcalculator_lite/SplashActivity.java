/*
 * Startup screen. It resets Presets, applies default values from both preference XML files while a
 * stored flag reads false, and, when suggestions are enabled, sets both BeamState flags to true if
 * the non-intersecting key is already saved. A SplashStartRunnable is posted to run after 2000 ms.
 * The activity finishes itself whenever it stops.
 */
package com.bellemex.apps.beamcalculator_lite;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.bellemex.apps.beamcalculator_lite.arbitrary.BeamState;
import com.bellemex.apps.beamcalculator_lite.model.Presets;

public class SplashActivity extends Activity {

    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Presets are reset on every launch, before any preference is read.
        Presets.resetAll();

        preferences =(SharedPreferences) PreferenceManager.getDefaultSharedPreferences(this);

        // check for previously saved arbitrary values.
        SharedPreferences.Editor editor = preferences.edit();

        //load pre defined values
        boolean flagFirstRun = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("_has_set_default_values", false);
        if(flagFirstRun == false) {
            // Passing true makes each XML file's defaults be re-read and applied.
            PreferenceManager.setDefaultValues(getApplicationContext(), R.xml.pref_general, true);
            PreferenceManager.setDefaultValues(getApplicationContext(), R.xml.pref_unit, true);
        }

        // only apply for restoring arbitrary values if suggestion is enabled.
        if(preferences.getBoolean("enable_suggestion", true)) {

            // Both flags are written only when the key already exists, and commit saves them
            // synchronously before the delay is posted. When the key is missing, nothing is
            // written.
            if (preferences.contains(BeamState.nonIntersectingKey)) {
                editor.putBoolean(BeamState.nonIntersectingKey, true);
                editor.putBoolean(BeamState.innerKey, true);
                editor.commit();
            } else {

                boolean nonIntersectingValue = preferences.getBoolean(BeamState.nonIntersectingKey, true);
                boolean innerValue = preferences.getBoolean(BeamState.innerKey, true);
            }

        }

        // SplashStartRunnable runs after 2000 ms.
        new Handler().postDelayed(new SplashStartRunnable(this), 2000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing on every stop means the splash screen is not kept once another screen covers
        // it.
        finish();
    }
}
