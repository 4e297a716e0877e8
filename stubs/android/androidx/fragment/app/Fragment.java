// Stand-in for the Fragment class of the fragment library (androidx.fragment), with the members the app's code uses.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

public class Fragment {
    /** Set by the transaction that shows the fragment. */
    public AppCompatActivity mActivity;
    public int mContainerId;
    public boolean mHasMenu;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    /** Asks for onCreateOptionsMenu to be called when the activity builds its menu. */
    public void setHasOptionsMenu(boolean hasMenu) {
        // Only records the flag; the library also rebuilds the host's menu when the fragment is
        // already added.
        mHasMenu = hasMenu;
    }

    /** The activity. */
    public AppCompatActivity getActivity() {
        return mActivity;
    }

    /** The context. */
    public Context getContext() {
        return mActivity;
    }
}
