// Stand-in for BottomSheetDialogFragment (Material components), under the name the app's code uses.
package b.d.b.b.o;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import a.m.a.k;
import androidx.fragment.app.Fragment;

public class c_2 extends Fragment {

    /** Builds the sheet's view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Shows the sheet in a dialog at the bottom of the screen, on the main thread as the real library does. */
    public void a(k manager, String tag) {
        mActivity = manager.activity;
        new Handler(Looper.getMainLooper()).post(() -> {
            Dialog dialog = new Dialog(mActivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(a(mActivity.getLayoutInflater(), null, null));
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
        });
    }
}
