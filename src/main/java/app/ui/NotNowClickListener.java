/*
 * Handles "Not now" on the feedback dialog. Unlike the Yes and No listeners, it writes no
 * preference and sends no vote. It only calls finishAffinity on activity when openStore is set, or
 * otherwise dismisses the dialog and calls the optional callback.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;

public class NotNowClickListener implements View.OnClickListener {

    public final DialogHelper helper;
    public final boolean openStore;
    public final Activity activity;
    public final DialogHelper.DialogCallback callback;

    public NotNowClickListener(DialogHelper helper, boolean openStore, Activity activity, DialogHelper.DialogCallback callback) {
        this.helper = helper;
        this.openStore = openStore;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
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
