// Stand-in for BottomSheetDialogFragment (Material components).
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class BottomSheetDialogFragment extends Fragment {

    /** Shows the sheet in a dialog at the bottom of the screen, on the main thread as the real library does. */
    public void show(FragmentManager manager, String tag) {
        // Ignores tag and adds nothing to manager, unlike DialogFragment.show, which commits the
        // fragment there under tag.
        mActivity = manager.activity;
        new Handler(Looper.getMainLooper()).post(() -> {
            Dialog dialog = new Dialog(mActivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(onCreateView(mActivity.getLayoutInflater(), null, null));
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
        });
    }
}
