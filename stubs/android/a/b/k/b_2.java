// Stand-in for ActionBarDrawerToggle (androidx.appcompat), under the name the app's code uses.
// The action bar's home button opens and closes the start drawer.
package a.b.k;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import a.b.m.a.d_2;
import androidx.drawerlayout.widget.DrawerLayout;

public class b_2 implements DrawerLayout.DrawerListener {
    public final DrawerLayout b_4;
    /** The drawer icon. */
    public final d_2 c;
    /** The drawer icon is used as the home button. */
    public boolean e = true;
    /** Content descriptions: "open the drawer", "close the drawer". */
    public final int f, g;
    /** The warning about a hidden home button was logged. */
    public boolean h;
    public final Delegate a_5;

    public b_2(Activity activity, DrawerLayout drawerLayout, int openDescription, int closeDescription) {
        a_5 = new Delegate(activity);
        b_4 = drawerLayout;
        c = new d_2(activity);
        f = openDescription;
        g = closeDescription;
    }

    /** Turns the icon: 0 closed, 1 open. */
    public void a(float position) {
        c.progress = position;
        c.invalidateSelf();
    }

    /** Opens the start drawer when closed, closes it when open. */
    public void a() {
        View drawer = b_4.b(Gravity.START);
        if (b_4.d(drawer)) {
            b_4.closeDrawer(drawer);
        } else {
            b_4.openDrawer(drawer);
        }
    }

    @Override
    public void onDrawerOpened(View drawer) {
        a(1);
    }

    @Override
    public void onDrawerClosed(View drawer) {
        a(0);
    }

    /** Reaches the activity's action bar. */
    public static class Delegate {
        public final Activity activity;

        public Delegate(Activity activity) {
            this.activity = activity;
        }

        /** Whether the home button is shown. */
        public boolean a() {
            ActionBar bar = activity.getActionBar();
            return bar != null && (bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
        }

        /** Puts the icon on the home button. */
        public void a(Drawable icon, int description) {
            ActionBar bar = activity.getActionBar();
            if (bar != null) {
                bar.setHomeAsUpIndicator(icon);
                bar.setHomeActionContentDescription(description);
            }
        }
    }
}
