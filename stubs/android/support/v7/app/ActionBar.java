/*
 * Stand-in for the support-library ActionBar, over the activity's framework action bar.
 */
package android.support.v7.app;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ActionBar {

    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** setBackgroundDrawable */
    public void a(Drawable background) {
        bar.setBackgroundDrawable(background);
    }

    /** hide */
    public void b() {
        bar.hide();
    }

    /** setDisplayHomeAsUpEnabled */
    public void a(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** setHomeButtonEnabled */
    public void c(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }

    /** setDisplayShowTitleEnabled */
    public void b(boolean showTitle) {
        bar.setDisplayShowTitleEnabled(showTitle);
    }

    /** setNavigationMode */
    public void b(int mode) {
        bar.setNavigationMode(mode);
    }

    /** setTitle */
    public void a(int resId) {
        bar.setTitle(resId);
    }

    /** getThemedContext */
    public Context c() {
        return bar.getThemedContext();
    }
}
