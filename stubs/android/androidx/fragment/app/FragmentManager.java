// Stand-in for FragmentManager (androidx.fragment).
package androidx.fragment.app;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Has no beginTransaction, unlike the library's manager.
 */
public class FragmentManager {
    public final AppCompatActivity activity;
    public final ArrayList<Fragment> added = new ArrayList<>();

    public FragmentManager(AppCompatActivity activity) {
        this.activity = activity;
    }
}
