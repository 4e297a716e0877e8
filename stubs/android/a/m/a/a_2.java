// Stand-in for BackStackRecord (androidx.fragment), the transaction the app's code creates.
package a.m.a;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class a_2 extends r {
    public final k manager;
    public int containerId;
    public Fragment fragment;
    public int op;

    public a_2(k manager) {
        this.manager = manager;
    }

    @Override
    public void a(int containerId, Fragment fragment, String tag, int op) {
        this.containerId = containerId;
        this.fragment = fragment;
        this.op = op;
    }

    @Override
    public void a() {
        new Handler(Looper.getMainLooper()).post(this::run);
    }

    public void run() {
        AppCompatActivity activity = manager.activity;
        ViewGroup container = activity.findViewById(containerId);
        if (op == 2) {
            container.removeAllViews();
            manager.added.removeIf(old -> old.mContainerId == containerId);
        }
        fragment.mActivity = activity;
        fragment.mContainerId = containerId;
        manager.added.add(fragment);
        View view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
        if (view != null) {
            container.addView(view);
        }
        // The options menu is rebuilt, so it holds the menus of the fragments now shown.
        activity.invalidateOptionsMenu();
    }
}
