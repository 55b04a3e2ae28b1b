/*
 * Hosts the beam-drawing fragment, colours the action bar and preloads an interstitial ad when
 * created. On back navigation it reads the shared BeamState and BeamInputs singletons to decide
 * whether the drawn shape is discarded or handed to DeflectionCalculator, whose results land in
 * BeamInputs. It then shows the ad if that ad has finished loading. The options menu opens a store
 * page for this package, a developer listing, or the settings screen.
 */
package com.bellemex.apps.beamcalculator_lite.arbitrary;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.bellemex.apps.beamcalculator_lite.R;
import com.bellemex.apps.beamcalculator_lite.SettingActivity;
import com.bellemex.apps.beamcalculator_lite.model.BeamInputs;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class ArbitraryActivity extends Activity {

    /**
     * Created and given its unit ID in onCreate; both ad methods below need that to have happened
     * first.
     */
    private InterstitialAd interstitialAd;

    private void setActionBarColor() {
        getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.purple_500)));
    }

    /**
     * Starts one asynchronous load; onCreate calls it right after setting the unit ID, which the
     * load needs.
     */
    public void requestInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build(); // Request Interstitial Ad
        interstitialAd.loadAd(adRequest); // Request Interstitial Ad
    }

    /**
     * Does not wait for the load: if it has not finished, nothing is shown and only a debug line
     * is logged.
     */
    public void showInterstitialAd() {
        // Show the ad if it's ready
        if (interstitialAd.isLoaded()) {
            // Show Interstitial Ad
            interstitialAd.show(); // Show Interstitial Ad
        } else {
            Log.d("Main", "Interstitial ad is not loaded yet");
        }
    }

    @Override
    public void onBackPressed() {
        // The parent call finishes the activity, but the checks below still run before this method
        // returns.
        super.onBackPressed();
        BeamInputs beamInputs;
        beamInputs = BeamInputs.getInstance();
        BeamState beamState;
        beamState = BeamState.getInstance();

        // A non-empty shape that pairs a fixed start with a roller, or that has neither fixed
        // support, is discarded, and clearing hasLoad makes the next check reset the state as
        // well.
        if (BeamState.nodes.size() > 0) {

            if ((beamState.hasFixedStart && beamState.hasRoller) || (!beamState.hasFixedStart && !beamState.hasFixedEnd)) {
                beamState.reset();
                beamInputs.hasLoad = false;
            }
        }

        if (!beamInputs.hasLoad) {
            beamState.reset();
        } else if (beamState.hasRightEnd && (beamState.hasFixedStart || beamState.hasFixedEnd)) {
            DeflectionCalculator deflectionCalculator = new DeflectionCalculator();
            deflectionCalculator.computeDeflection();
            BeamInputs.getInstance().hasLoad = true;
        } else if (!beamInputs.hasLoad && !beamState.hasFixedStart && !beamState.hasFixedEnd) {
            if (BeamState.nodes.size() <= 0) {
                beamState.reset();
                beamInputs.hasLoad = false;
            }
        }

        showInterstitialAd();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arbitrary);
        // On recreation the fragment manager restores the existing fragment, so adding one again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.container, new ArbitraryFragment()).commit();
        }
        setActionBarColor();

        interstitialAd = new InterstitialAd(this); // Create InterstitialAd
        // Set the ad unit ID for the interstitial ad
        interstitialAd.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        requestInterstitialAd();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.gobal, menu);
        // Applied again once the menu exists, repeating the colour set in onCreate.
        setActionBarColor();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        int id = item.getItemId();

        // The market scheme opens the store app; if no activity handles it, the same listing is
        // opened through its web address instead.
        if (id == R.id.action_rate_us) {
            Uri uriUrl = Uri.parse("market://details?id=" + getPackageName());
            Intent rateUs = new Intent(Intent.ACTION_VIEW, uriUrl);
            try {
                startActivity(rateUs);
            } catch (ActivityNotFoundException ex) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
            result = true;
        } else if (id == R.id.action_more_apps) {
            Uri uriUrl = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer");
            Intent moreApps = new Intent(Intent.ACTION_VIEW, uriUrl);
            try {
                startActivity(moreApps);
            } catch (ActivityNotFoundException ex) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
            }
            result = true;
        } else if (id == R.id.action_settings) {
            startActivity(new Intent(this, SettingActivity.class));
            result = true;
        } else {
            // Items not handled here go to the platform default, which returns false for them.
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

}
