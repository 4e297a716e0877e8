/*
 * Handles the "No" answer in the feedback dialog. It writes feedback_dialog = false with commit(),
 * which completes before returning, and sends a negative vote. Then it either calls finishAffinity
 * on activity when openStore is set, or dismisses helper.feedbackDialog and calls the optional
 * callback.
 */
package app.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import androidx.core.app.ActivityCompat;

public class LikeNoClickListener implements View.OnClickListener {

    public final DialogHelper helper;
    public final LocalStore localStore;
    public final boolean openStore;
    public final Activity activity;
    public final DialogHelper.DialogCallback callback;

    public LikeNoClickListener(DialogHelper helper, LocalStore localStore, boolean openStore, Activity activity, DialogHelper.DialogCallback callback) {
        this.helper = helper;
        this.localStore = localStore;
        this.openStore = openStore;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {

        SharedPreferences.Editor editor = localStore.prefs.edit();
        editor.putBoolean("feedback_dialog", false);
        editor.commit();

        AppHelpers.sendVote(false);

        if (openStore) {
            ActivityCompat.finishAffinity(activity);
        } else {
            helper.feedbackDialog.dismiss();
            // DialogHelper passes a null callback, so when called from there, dismissing the
            // dialog is the only effect of this branch.
            if (callback != null) {
                callback.onAccepted();
            }
        }
    }
}
