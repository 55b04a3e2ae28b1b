/*
 * Checks the app's start. SplashActivity starts nothing at once and hands over to MainActivity
 * after 2 s of looper time. The overview then shows the default beam length and the first
 * section's title.
 */
package com.bellemex.apps.beamcalculator_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensMainActivityWithTheOverviewAfterTwoSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing starts before the delay runs out.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs the fragment work MainActivity posted, so the overview's views exist.
        shadowOf(Looper.getMainLooper()).idle();
        TextView length = main.findViewById(R.id.label_BeamLength);
        // The label's full text is the failure message, so a mismatch shows what was there.
        assertTrue(length.getText().toString(), length.getText().toString().startsWith("Beam Length: 100.0 mm"));
        assertEquals("Beam", main.getTitle().toString());
    }
}
