package com.bellemex.apps.beamcalculator_lite;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public class SplashExitActivity extends Activity {


    public void hideActionBar() {
        ActionBar actionBar = getActionBar();
        actionBar.hide();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_exit);
        hideActionBar();
    }

    @Override
    protected void onStart(){
        super.onStart();
        // Posted in onStart, so every time the activity becomes visible a new 2000 ms
        // SplashExitRunnable is scheduled.
        new Handler().postDelayed(new SplashExitRunnable(this), 2000);
    }
}
