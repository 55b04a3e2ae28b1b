/*
 * Stand-in for the support-library DrawerLayout: a FrameLayout whose child laid out at the start
 * edge is the drawer, shown over the content while open and gone while closed. As after the real
 * drawer's slide, the listener hears of an open or a close on the next pass of the message queue.
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    private DrawerListener listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View drawer = findDrawer();
        if (drawer != null) {
            drawer.setVisibility(View.GONE);
        }
    }

    /** The child laid out at the start edge, or null. */
    public View findDrawer() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if (gravity != LayoutParams.UNSPECIFIED_GRAVITY
                    && (gravity & Gravity.START) == Gravity.START) {
                return child;
            }
        }
        return null;
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing in this stub; the support library draws the given shadow beside the open
     * drawer.
     */
    public void setDrawerShadow(int shadowRes, int gravity) {
    }

    /**
     * Shows the drawer at once with no slide here, whereas the support library animates it in
     * before calling onDrawerOpened.
     */
    public void openDrawer(View drawer) {
        if (drawer != null && !isDrawerOpen(drawer)) {
            drawer.setVisibility(View.VISIBLE);
            drawer.bringToFront();
            post(() -> {
                if (listener != null) {
                    listener.onDrawerOpened(drawer);
                }
            });
        }
    }

    public void closeDrawer(View drawer) {
        if (drawer != null && isDrawerOpen(drawer)) {
            drawer.setVisibility(View.GONE);
            post(() -> {
                if (listener != null) {
                    listener.onDrawerClosed(drawer);
                }
            });
        }
    }

    public boolean isDrawerOpen(View drawer) {
        return drawer != null && drawer.getVisibility() == View.VISIBLE;
    }
}
