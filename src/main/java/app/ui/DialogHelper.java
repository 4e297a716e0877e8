/*
 * Builds the app's dialogs from inflated layouts and keeps the latest of each kind in a field so
 * other code can dismiss it. The download and progress dialogs are tied to a
 * WallpaperDownloadTimer: each show binds the timer to the dialog, marks it running and calls
 * tick(), and a DismissListener stops it when the dialog closes. The feedback dialog wires its
 * three buttons to the Like/NotNow listeners, which close it through feedbackDialog.
 * RatingBottomSheet reaches the activity by casting its listener to WallpapersActivity.SheetHost.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.model.WallpaperInfo;
import app.ads.RewardAdHandler;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zendedor.animewallpapers.R;
import com.zendedor.animewallpapers.WallpapersActivity;

public class DialogHelper {

    public Context context;

    /**
     * Each show call overwrites its field, so only the most recent dialog of each kind can be
     * reached here. ImageDownloadController dismisses progressDialog, and the feedback listeners
     * dismiss feedbackDialog.
     */
    public AlertDialog downloadDialog;
    public AlertDialog progressDialog;
    public AlertDialog feedbackDialog;

    /**
     * Static, so it spans every DialogHelper. It is set when the feedback dialog is shown, and
     * ImageDownloadController skips that dialog while it is true.
     */
    public static boolean shown;

    public interface DialogCallback {
        void onAccepted();
    }

    public DialogHelper(Context context) {
        this.context = context;
    }

    /**
     * timer must be non-null, because the timer lines at the end dereference it even though the ad
     * callback checks it for null.
     */
    public AlertDialog showDownloadDialog(WallpaperInfo info, WallpaperDownloadTimer timer, View.OnClickListener listener, RewardAdHandler rewardAdHandler) {

        AlertDialog.Builder adb = new AlertDialog.Builder(context);

        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = li.inflate(R.layout.dialog_download_wallpaper, null);
        adb.setView(v);

        downloadDialog = adb.create();

        ImageView imageView = (ImageView) v.findViewById(R.id.imageView);
        TextView messageTV = (TextView) v.findViewById(R.id.messageTV);
        // The message and the download button stay hidden, and the progress bar stays visible,
        // until the reward ad reports that it has loaded.
        messageTV.setVisibility(View.GONE);

        Button downloadButton = (Button) v.findViewById(R.id.downloadBTN);
        downloadButton.setVisibility(View.GONE);

        ProgressBar progressBar = (ProgressBar) v.findViewById(R.id.progress);
        Glide.with(context).load(AppHelpers.thumbnailLink(info.link)).into(imageView);

        downloadButton.setOnClickListener(listener);

        rewardAdHandler.loadAd(new RewardAdHandler.RewardLoadCallback() {
            @Override
            public void onAdLoaded() {
                // The running check keeps a timer that is already stopped, for example by an
                // earlier dismissal, from being stopped a second time.
                if (timer != null && timer.running) timer.stop();

                messageTV.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                downloadButton.setVisibility(View.VISIBLE);
            }
        });

        // The back button can cancel the dialog but a touch outside cannot; in both cases
        // DismissListener stops the timer.
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setCancelable(true);
        downloadDialog.show();

        downloadDialog.setOnDismissListener(new DismissListener(this, timer));

        // Binds the timer to this dialog, marks it running with elapsed reset to 0 and calls
        // tick(). This happens after show(), so the dialog already exists when the first tick
        // runs.
        timer.dialog = downloadDialog;
        timer.running = true;
        timer.elapsed = 0;
        timer.tick();


        return downloadDialog;
    }

    /**
     * Uses the same timer wiring as showDownloadDialog; this dialog holds only a message.
     */
    public AlertDialog showProgressDialog(String message, WallpaperDownloadTimer timer) {

        AlertDialog.Builder adb = new AlertDialog.Builder(context);

        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = li.inflate(R.layout.dialog_progress, null);
        adb.setView(v);

        progressDialog = adb.create();

        TextView messageTV = (TextView) v.findViewById(R.id.dialog_message);
        messageTV.setText(message);

        // Not cancelable, so the back button cannot close it.
        // ImageDownloadController.finishLoading dismisses it when loading ends.
        progressDialog.setCancelable(false);
        progressDialog.show();

        progressDialog.setOnDismissListener(new DismissListener(this, timer));

        timer.dialog = progressDialog;
        timer.running = true;
        timer.elapsed = 0;
        timer.tick();

        return progressDialog;
    }

    /**
     * rateIt becomes each listener's openStore flag, so when it is true every answer calls
     * finishAffinity on activity instead of only dismissing the dialog. All three callbacks are
     * passed as null.
     */
    public void showFeedbackDialog(Activity activity, LocalStore localStore, boolean rateIt) {

        AlertDialog.Builder adb = new AlertDialog.Builder(context);
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = li.inflate(R.layout.dialog_feedback, null);
        adb.setView(v);
        feedbackDialog = adb.create();

        Button likeNO = (Button) v.findViewById(R.id.likeNO);
        Button likeNotNow = (Button) v.findViewById(R.id.likeNotNow);
        Button likeYES = (Button) v.findViewById(R.id.likeYES);

        likeNO.setOnClickListener(new LikeNoClickListener(this, localStore, rateIt, activity, null));
        likeYES.setOnClickListener(new LikeYesClickListener(this, localStore, activity, rateIt, null));
        likeNotNow.setOnClickListener(new NotNowClickListener(this, rateIt, activity, null));

        // Set before show(), so ImageDownloadController will not open this dialog again while the
        // flag stays set.
        shown = true;
        feedbackDialog.setCancelable(true);
        feedbackDialog.show();
    }

    /**
     * Bottom sheet with rate and Instagram buttons and a checkbox. Each handler does nothing until
     * listener is set, and a listener that is set must be a WallpapersActivity.SheetHost or the
     * cast throws ClassCastException.
     */
    public static class RatingBottomSheet extends BottomSheetDialogFragment {

        public interface SheetListener {

        }

        public SheetListener listener;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View v = inflater.inflate(R.layout.dialog_bottom_sheet, container, false);

            Button rateClick = (Button) v.findViewById(R.id.rateBTN);
            Button instagramBtn = (Button) v.findViewById(R.id.instagramBTN);
            CheckBox checkBox = (CheckBox) v.findViewById(R.id.rateCB);

            // The listener fields below are initialized when the sheet is constructed, so they
            // already exist when onCreateView attaches them here.
            rateClick.setOnClickListener(rateClickListener);
            instagramBtn.setOnClickListener(instagramClickListener);
            checkBox.setOnCheckedChangeListener(ratingChangedListener);

            return v;
        }

        public View.OnClickListener rateClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    WallpapersActivity.SheetHost host = (WallpapersActivity.SheetHost) listener;
                    AppHelpers.openStorePage(host.activity);
                }
            }
        };

        public CompoundButton.OnCheckedChangeListener ratingChangedListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    WallpapersActivity.SheetHost host = (WallpapersActivity.SheetHost) listener;
                    SharedPreferences.Editor editor = host.activity.prefsHelper.prefs.edit();
                    // Stored inverted: checking the box writes rating_dialog = false, and
                    // unchecking it writes true. commit() finishes writing before it returns.
                    editor.putBoolean("rating_dialog", !isChecked);
                    editor.commit();
                }
            }
        };

        public View.OnClickListener instagramClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    WallpapersActivity.SheetHost host = (WallpapersActivity.SheetHost) listener;
                    AppHelpers.openInstagram(host.activity);
                }
            }
        };
    }
}
