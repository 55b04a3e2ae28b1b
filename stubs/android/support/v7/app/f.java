/*
 * Stand-in for the shrunk support-library action-bar activity: a FragmentActivity whose h()
 * gives its action bar.
 */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class f extends FragmentActivity {

    /** getSupportActionBar */
    public ActionBar h() {
        return new ActionBar(getActionBar());
    }
}
