/*
 * Stand-in for the support-library FragmentActivity: a framework Activity whose support
 * FragmentManager wraps the framework one. Back pops the fragment back stack first and finishes
 * only when it is empty.
 */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }

    /** getSupportFragmentManager */
    public FragmentManager g() {
        return getSupportFragmentManager();
    }

    @Override
    public void onBackPressed() {
        if (!getFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }

    /** invalidateOptionsMenu */
    public void e() {
        invalidateOptionsMenu();
    }
}
