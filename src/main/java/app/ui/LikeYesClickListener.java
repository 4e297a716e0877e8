package app.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import androidx.core.app.ActivityCompat;

import b.d.b.a.d.r.d_2;

/**
 * "Yes" button: turns feedback_dialog off and calls the d_2 helpers before it branches on
 * openStore.
 */
public class LikeYesClickListener implements View.OnClickListener {

    public final DialogHelper helper;
    public final LocalStore owner;
    public final Activity activity;
    public final boolean openStore;
    public final DialogHelper.DialogCallback callback;

    public LikeYesClickListener(DialogHelper helper, LocalStore owner, Activity activity, boolean openStore, DialogHelper.DialogCallback callback) {
        this.helper = helper;
        this.owner = owner;
        this.activity = activity;
        this.openStore = openStore;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {

        SharedPreferences.Editor editor = owner.prefs.edit();
        editor.putBoolean("feedback_dialog", false);
        // Synchronous write, so the flag is stored before the following calls.
        editor.commit();

        d_2.d(true);
        d_2.a(activity);

        if (openStore) {
            ActivityCompat.finishAffinity(activity);
        } else {
            helper.feedbackDialog.dismiss();
            if (callback != null) {
                callback.onAccepted();
            }
        }
    }
}
