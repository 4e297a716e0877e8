// Stand-in for FragmentTransaction (androidx.fragment), under the name the app's code uses.
package a.m.a;

import androidx.fragment.app.Fragment;

public abstract class r {
    /** Adds an operation: op 2 replaces what the container holds with the fragment. */
    public abstract void a(int containerId, Fragment fragment, String tag, int op);

    /** Commits: the operation runs on the main thread, as in the real library. */
    public abstract void a();
}
