/*
 * When run, it sets the given MainActivity's flagSet field back to false.
 */
package com.bellemex.apps.beamcalculator_lite;

class ResetFlagTask implements Runnable{
    final MainActivity activity;

    ResetFlagTask(MainActivity activity){this.activity=activity;}

    @Override
    public void run() {
        activity.flagSet = false;
    }
}
