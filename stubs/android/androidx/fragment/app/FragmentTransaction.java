// Stand-in for FragmentTransaction (androidx.fragment).
package androidx.fragment.app;

/**
 * commit returns void here; the library's returns an int.
 */
public abstract class FragmentTransaction {
    /** The operation that replaces what the container holds with the fragment. */
    public static final int OP_REPLACE = 2;

    /** Adds an operation such as OP_REPLACE. */
    public abstract void doAddOp(int containerId, Fragment fragment, String tag, int op);

    /** Commits: the operation runs on the main thread, as in the real library. */
    public abstract void commit();
}
