// Stand-in for ActionBarDrawerToggle (androidx.appcompat).
// The action bar's home button opens and closes the start drawer.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    public final DrawerLayout drawerLayout;
    /** The drawer icon. */
    public final DrawerArrowDrawable slider;
    /** The drawer icon is used as the home button. */
    public boolean drawerIndicatorEnabled = true;
    /** Content descriptions: "open the drawer", "close the drawer". */
    public final int openDrawerContentDescRes, closeDrawerContentDescRes;
    /** The warning about a hidden home button was logged. */
    public boolean warnedForDisplayHomeAsUp;
    public final Delegate activityImpl;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, int openDescription, int closeDescription) {
        activityImpl = new Delegate(activity);
        this.drawerLayout = drawerLayout;
        slider = new DrawerArrowDrawable(activity);
        openDrawerContentDescRes = openDescription;
        closeDrawerContentDescRes = closeDescription;
    }

    /** Turns the icon: 0 closed, 1 open. */
    public void setPosition(float position) {
        slider.progress = position;
        slider.invalidateSelf();
    }

    /** Opens the start drawer when closed, closes it when open. */
    public void toggle() {
        View drawer = drawerLayout.findDrawerWithGravity(Gravity.START);
        // Open means visible here, and lock modes are ignored, whereas the library checks the
        // start drawer's lock mode before opening or closing it.
        if (drawerLayout.isDrawerOpen(drawer)) {
            drawerLayout.closeDrawer(drawer);
        } else {
            drawerLayout.openDrawer(drawer);
        }
    }

    @Override
    public void onDrawerOpened(View drawer) {
        // Only the icon turns here; the library also sets the action bar's content description to
        // the close text.
        setPosition(1);
    }

    @Override
    public void onDrawerClosed(View drawer) {
        setPosition(0);
    }

    /** Reaches the activity's action bar. */
    public static class Delegate {
        public final Activity activity;

        public Delegate(Activity activity) {
            this.activity = activity;
        }

        /** Whether the home button is shown. */
        public boolean isNavigationVisible() {
            ActionBar bar = activity.getActionBar();
            return bar != null && (bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
        }

        /** Puts the icon on the home button. */
        public void setActionBarUpIndicator(Drawable icon, int description) {
            ActionBar bar = activity.getActionBar();
            if (bar != null) {
                bar.setHomeAsUpIndicator(icon);
                bar.setHomeActionContentDescription(description);
            }
        }
    }
}
