// Stand-in for AppCompatActivity (androidx.appcompat).
package androidx.appcompat.app;

import android.app.Activity;
import android.view.Menu;
import android.view.Window;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {

    /** The back action: nothing to pop, so it finishes the activity. */
    public final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher(this::finish);

    public final FragmentManager fragments = new FragmentManager(this);

    /** The action bar, or null when the theme has none. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        // A new wrapper is made on every call, unlike the library, which returns its delegate's
        // single action bar.
        return bar == null ? null : new ActionBar(bar);
    }

    /** The fragment manager. */
    public FragmentManager getSupportFragmentManager() {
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
}
