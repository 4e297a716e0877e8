// Stand-in for BackStackRecord (androidx.fragment), the transaction the app's code creates.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

public class BackStackRecord extends FragmentTransaction {
    public final FragmentManager manager;
    public int containerId;
    public Fragment fragment;
    public int op;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    @Override
    public void doAddOp(int containerId, Fragment fragment, String tag, int op) {
        this.containerId = containerId;
        this.fragment = fragment;
        this.op = op;
    }

    @Override
    public void commit() {
        new Handler(Looper.getMainLooper()).post(this::run);
    }

    public void run() {
        AppCompatActivity activity = manager.activity;
        ViewGroup container = activity.findViewById(containerId);
        if (op == OP_REPLACE) {
            container.removeAllViews();
            manager.added.removeIf(old -> old.mContainerId == containerId);
        }
        fragment.mActivity = activity;
        fragment.mContainerId = containerId;
        manager.added.add(fragment);
        // Only onCreateView runs; the library also takes the fragment through attach, create,
        // start and resume.
        View view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
        if (view != null) {
            container.addView(view);
        }
        // The options menu is rebuilt, so it holds the menus of the fragments now shown.
        activity.invalidateOptionsMenu();
    }
}
