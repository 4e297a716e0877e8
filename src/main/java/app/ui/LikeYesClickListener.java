/*
 * Mirrors LikeNoClickListener but sends a positive vote and also opens the store page. Because the
 * store page is requested first, it is already on its way even when finishAffinity then closes
 * activity. The constructor takes activity before openStore, which is the reverse of the No
 * listener's order, so check the argument order when calling it.
 */
package app.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import androidx.core.app.ActivityCompat;

/**
 * "Yes" button: turns feedback_dialog off and calls the AppHelpers helpers before it branches on
 * openStore.
 */
public class LikeYesClickListener implements View.OnClickListener {

    public final DialogHelper helper;
    public final LocalStore localStore;
    public final Activity activity;
    public final boolean openStore;
    public final DialogHelper.DialogCallback callback;

    public LikeYesClickListener(DialogHelper helper, LocalStore localStore, Activity activity, boolean openStore, DialogHelper.DialogCallback callback) {
        this.helper = helper;
        this.localStore = localStore;
        this.activity = activity;
        this.openStore = openStore;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {

        SharedPreferences.Editor editor = localStore.prefs.edit();
        editor.putBoolean("feedback_dialog", false);
        editor.commit();

        AppHelpers.sendVote(true);
        AppHelpers.openStorePage(activity);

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
