// Stand-in for AppCompatActivity (androidx.appcompat), under the name the app's code uses.
package a.b.k;

import android.app.ActionBar;
import android.app.Activity;
import android.view.Menu;
import android.view.Window;

import a.m.a.k;
import androidx.fragment.app.Fragment;

public class j extends Activity {

    /** The back action: nothing to pop, so it finishes the activity. */
    public final Back f_3 = new Back();

    public final k fragments = new k(this);

    /** The action bar, or null when the theme has none. */
    public SupportActionBar j() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new SupportActionBar(bar);
    }

    /** The fragment manager. */
    public k g() {
        return fragments;
    }

    /** Builds the activity's own options menu, then adds those of the fragments that asked for one. */
    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        boolean show = super.onCreatePanelMenu(featureId, menu);
        if (featureId == Window.FEATURE_OPTIONS_PANEL) {
            for (Fragment fragment : fragments.added) {
                if (fragment.mHasMenu) {
                    fragment.onCreateOptionsMenu(menu, getMenuInflater());
                    show = true;
                }
            }
        }
        return show;
    }

    public class Back {
        public void a() {
            finish();
        }
    }

    public static class SupportActionBar {
        public final ActionBar bar;

        public SupportActionBar(ActionBar bar) {
            this.bar = bar;
        }

        /** Shows or hides the up button. */
        public void c(boolean showUp) {
            bar.setDisplayHomeAsUpEnabled(showUp);
        }
    }
}
