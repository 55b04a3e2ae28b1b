/*
 * When run, finishes the SplashExitActivity it was built with, closing that screen.
 */
package com.bellemex.apps.beamcalculator_lite;

class SplashExitRunnable implements Runnable {
    final SplashExitActivity activity;

    SplashExitRunnable(SplashExitActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.finish();
    }
}
