/*
 * Static helpers over Robolectric for the app tests. The main looper runs paused, so each step
 * that posts work is followed by idle or letTimePass. Activities the app starts are built by hand
 * from their recorded intent through follow.
 */
package com.bellemex.apps.beamcalculator_lite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Drives the app as a user would: starts it at the splash screen, touches views, answers dialogs,
 * presses back, and follows the activities that the app starts.
 */
final class AppDriver {

    private AppDriver() {
    }

    static void idle() {
        // Runs every task already due on the main looper without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void letTimePass(int millis) {
        // Moves the looper clock on by millis and runs the tasks that fall due within it, such as
        // the splash screen's delayed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the app at SplashActivity and returns the MainActivity that it opens. */
    static MainActivity startApp() {
        return startAppController().get();
    }

    static ActivityController<MainActivity> startAppController() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen hands over after 2000 ms.
        letTimePass(2000);
        return follow(splash, MainActivity.class);
    }

    /** Builds, starts and shows the activity that {@code from} started last. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the recorded intent, so each started activity can be
        // followed only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the app's own intent keeps any extras it carried. setup takes the activity
        // through create, start, resume and visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    /** A finger put down on the view and lifted. */
    static void tap(View view) {
        // A down and an up at the view's centre reach its touch listener as one tap.
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f);
        touch(view, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f);
        idle();
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // obtain takes an event from a pool, and recycle hands it back after dispatch.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static void pressBack(Activity activity) {
        activity.onBackPressed();
        idle();
    }

    static AlertDialog dialog() {
        // Throws ClassCastException if the latest dialog is not an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void press(AlertDialog dialog, int which) {
        // Clicks the button, then idles so the work it posts runs.
        dialog.getButton(which).performClick();
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
