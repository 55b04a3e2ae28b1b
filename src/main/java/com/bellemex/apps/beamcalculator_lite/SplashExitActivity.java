package com.bellemex.apps.beamcalculator_lite;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.f;

public class SplashExitActivity extends f {


    public void hideActionBar() {
        ActionBar actionBar = h();
        actionBar.b();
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
