/*
 * When run, starts MainActivity from the splash activity. Nothing here finishes the splash
 * activity itself, so it stays on the back stack.
 */
package com.bellemex.apps.beamcalculator_lite;

import android.content.Intent;

class SplashStartRunnable implements Runnable {
    final SplashActivity activity;

    SplashStartRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    public void run() {

        Intent intent = new Intent(this.activity, MainActivity.class);
        this.activity.startActivity(intent);
    }
}
