/*
 * Shows a full-screen pager over the static images list, with view, download and set-as-wallpaper
 * counts for the current page and set-wallpaper, download, share and favorite actions in a
 * collapsible button menu. onCreate needs images to be filled in already, because the adapter, the
 * favorite icon and loadStats all index it by the pager's current item. Each page change clears
 * the downloading flag, reloads the stats and repaints the favorite icon. The first download on a
 * page goes through a reward ad. Set, download and share pass the work to the
 * ImageDownloadController singleton, where this activity registers its host.
 */
package com.zendedor.animewallpapers;

import android.Manifest;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.anime.core.adapter.ImagePagerAdapter;
import app.model.WallpaperInfo;
import app.network.ApiClient;
import app.network.response.StatusResponse;
import app.ui.AppHelpers;
import app.ui.DialogHelper;
import app.ui.ImageDownloadController;
import app.ui.ImageLoader;
import app.ui.LocalStore;
import app.anime.core.ui.ShareCallback;
import app.ui.WallpaperDownloadTimer;
import app.ui.WallpaperSetCallback;
import app.ads.AdManager;
import app.ads.RewardAdHandler;
import app.ui.fab.FabClickListener;
import app.ui.fab.FabMenu;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageViewerActivity extends AppCompatActivity {

    public FloatingActionButton menuButton, makeWallpaperFab, downloadFab, shareFab, favoriteFab;
    public FabMenu fabMenu;
    public LinearLayout infosContainer;
    public TextView viewsText, downloadsText, wallpaperText;

    public DialogHelper dialogHelper;
    public ViewPager viewPager;
    public WallpaperDownloadTimer dialogTimer;

    public LocalStore favoritesStore;

    public RewardAdHandler rewardAdHandler;

    /**
     * Static so the grid screen can hand its list over before starting this activity. It must hold
     * at least the opened position by onCreate, and every index used here comes from the pager's
     * current item.
     */
    public static ArrayList<WallpaperInfo> images;

    /**
     * Set once the reward ad has been shown for the current page. While it is true, a download
     * click skips the download dialog. onPageSelected clears it.
     */
    public boolean downloading = false;

    public AdManager adManager;

    /**
     * Created at field initialisation around this activity. onDestroy compares against this exact
     * object before unregistering it.
     */
    public ImageDownloadController.ViewerHost viewerHost = new Host(this);

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The reward unlock is per page, so swiping to another image makes the next download
            // go through the dialog again.
            downloading = false;
            loadStats();

            if (favoritesStore.isImageFavorite(images.get(position))) {
                favoriteFab.setImageResource(R.drawable.ic_favorite_pink);
            } else {
                favoriteFab.setImageResource(R.drawable.ic_favorite_white);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public WallpaperDownloadTimer.CountdownListener countdownListener = new DownloadCountdownListener();

    /**
     * Runs once the reward ad has been shown. It unlocks downloads for this page, counts a
     * download (popularity code 1), shows the progress dialog tied to dialogTimer and starts the
     * download under a timestamped file name.
     */
    public RewardAdHandler.RewardShowCallback downloadAction = new RewardAdHandler.RewardShowCallback() {
        @Override
        public void onShown() {
            downloading = true;

            AppHelpers.sendPopularity(images.get(viewPager.getCurrentItem()), 1);

            dialogHelper.showProgressDialog(getResources().getString(R.string.dialog_downloading), dialogTimer);

            // The pattern gives day, month and year, an underscore, then hours, minutes, seconds
            // and milliseconds (at least two digits).
            SimpleDateFormat date = new SimpleDateFormat("ddMMyyyy_HHmmssSS");
            String fileName = "Wallpaper - " + date.format(new Date());
            ImageDownloadController.getInstance().downloadWallpaper(ImageViewerActivity.this, images.get(viewPager.getCurrentItem()).link, fileName);
        }
    };

    public View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Requests the reward ad with downloadAction as its callback, then closes the download
            // dialog if it is still on screen.
            rewardAdHandler.show(downloadAction);
            if (dialogHelper.downloadDialog != null && dialogHelper.downloadDialog.isShowing()) {
                dialogHelper.downloadDialog.dismiss();
            }
        }
    };

    public View.OnClickListener setWallpaperClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            fabMenu.collapse();

            // which is the index of the tapped entry in the set_as_items array. It is passed
            // unchanged to WallpaperSetCallback, which gets the loaded image.
            DialogInterface.OnClickListener wallpaperChoice = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Popularity code 2 counts a set-as-wallpaper, next to 0 for a view and 1 for
                    // a download.
                    AppHelpers.sendPopularity(images.get(viewPager.getCurrentItem()), 2);

                    dialogHelper.showProgressDialog(getResources().getString(R.string.dialog_set_wallpaper), dialogTimer);

                    ImageDownloadController controller = ImageDownloadController.getInstance();
                    String link = images.get(viewPager.getCurrentItem()).link;
                    ImageLoader.getInstance().load(link, new WallpaperSetCallback(controller, ImageViewerActivity.this, which));
                }
            };
            // The builder's params are filled in directly: a title, the item list and
            // wallpaperChoice as the item click handler.
            AlertDialog.Builder builder = new AlertDialog.Builder(dialogHelper.context);
            builder.params.title = dialogHelper.context.getString(R.string.set_as);
            builder.params.items = dialogHelper.context.getResources().getStringArray(R.array.set_as_items);
            builder.params.onClickListener = wallpaperChoice;
            builder.create().show();
        }
    };

    public View.OnClickListener downloadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            fabMenu.collapse();

            // Both storage permissions must be granted. If either one is missing, this click only
            // requests permission and starts no download.
            boolean hasPermissions = ContextCompat.checkSelfPermission(ImageViewerActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(ImageViewerActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED;

            if (!hasPermissions) {
                // Only the missing permissions are requested, all under request code 123. Below M
                // nothing is requested at all. onRequestPermissionsResult opens the download
                // dialog afterwards.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(ImageViewerActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ImageViewerActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ImageViewerActivity.this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 123);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        ContextCompat.checkSelfPermission(ImageViewerActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ImageViewerActivity.this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        ContextCompat.checkSelfPermission(ImageViewerActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ImageViewerActivity.this.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 123);
                }
            }

            if (hasPermissions) {
                // After the reward ad has been shown for this page, the download runs straight
                // away, with the same steps as downloadAction.
                if (downloading) {
                    AppHelpers.sendPopularity(images.get(viewPager.getCurrentItem()), 1);

                    dialogHelper.showProgressDialog(getResources().getString(R.string.dialog_downloading), dialogTimer);

                    SimpleDateFormat date = new SimpleDateFormat("ddMMyyyy_HHmmssSS");
                    String fileName = "Wallpaper - " + date.format(new Date());
                    ImageDownloadController.getInstance().downloadWallpaper(ImageViewerActivity.this, images.get(viewPager.getCurrentItem()).link, fileName);
                } else {
                    // The first download on a page opens the dialog. Its retry button leads to the
                    // reward ad through retryClickListener.
                    dialogHelper.showDownloadDialog(images.get(viewPager.getCurrentItem()), dialogTimer, retryClickListener, rewardAdHandler);
                }
            }
        }
    };

    public View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            fabMenu.collapse();

            // The progress dialog goes up before the image is loaded. ShareCallback then gets the
            // loaded image along with the controller and this activity.
            dialogHelper.showProgressDialog(getResources().getString(R.string.dialog_please_wait), dialogTimer);
            ImageDownloadController controller = ImageDownloadController.getInstance();
            String link = images.get(viewPager.getCurrentItem()).link;
            ImageLoader.getInstance().load(link, new ShareCallback(controller, ImageViewerActivity.this));
        }
    };

    public View.OnClickListener favoriteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Ajouter ou supprimer le fond d'écran des favoris selon son état
            if (favoritesStore.isImageFavorite(images.get(viewPager.getCurrentItem()))) {
                favoritesStore.removeImageFavorite(images.get(viewPager.getCurrentItem()));
                favoriteFab.setImageResource(R.drawable.ic_favorite_white);
            } else {
                // Favorites are stored as the Gson JSON of each WallpaperInfo, in the string set
                // under the key "wallpaper".
                WallpaperInfo current = images.get(viewPager.getCurrentItem());
                // A new set is built because the platform does not allow the set returned by
                // getStringSet to be modified.
                HashSet<String> favorites = new HashSet<>(favoritesStore.prefs.getStringSet("wallpaper", new HashSet<String>()));
                favorites.add(favoritesStore.gson.toJson(current));
                SharedPreferences.Editor editor = favoritesStore.prefs.edit();
                editor.putStringSet("wallpaper", (Set<String>) favorites.clone());
                // commit writes synchronously, so the stored set is updated before the icon turns
                // pink.
                editor.commit();
                favoriteFab.setImageResource(R.drawable.ic_favorite_pink);
                // An interstitial is shown only when an image is added, never when one is removed.
                adManager.showInterstitial(true);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_viewer);

        // Without the extra, the pager opens on the first image (position 0).
        int position = this.getIntent().getIntExtra("position", 0);

        adManager = new AdManager(this);
        adManager.initializeAds();
        adManager.loadBanner();
        adManager.loadInterstitial();

        this.rewardAdHandler = new RewardAdHandler(this);

        this.viewPager = (ViewPager) this.findViewById(R.id.viewPager);
        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(this, images);
        this.viewPager.setAdapter(pagerAdapter);
        // The page is chosen before pageChangeListener is registered, so this first selection
        // doesn't fire it. That is why onCreate sets the favorite icon and loads the stats itself.
        this.viewPager.setCurrentItem(position, true);
        // The listener list is created here if it is null, so the add below cannot fail.
        if (this.viewPager.onPageChangeListeners == null) {
            this.viewPager.onPageChangeListeners = new ArrayList<>();
        }
        this.viewPager.onPageChangeListeners.add(this.pageChangeListener);

        // The countdown starts at 15. Its listener dismisses whichever dialog it was counting for
        // once it runs out.
        dialogTimer = new WallpaperDownloadTimer(15);
        dialogTimer.listener = countdownListener;

        dialogHelper = new DialogHelper(this);

        // The controller is a singleton, so each new viewer replaces the previously registered
        // host; onDestroy takes this one off again.
        ImageDownloadController.getInstance().viewer = viewerHost;

        this.favoritesStore = new LocalStore(this);

        menuButton = (FloatingActionButton) findViewById(R.id.menuBTN);
        makeWallpaperFab = (FloatingActionButton) findViewById(R.id.makeWallpaperFAB);
        makeWallpaperFab.setOnClickListener(setWallpaperClickListener);
        downloadFab = (FloatingActionButton) findViewById(R.id.downloadFAB);
        downloadFab.setOnClickListener(downloadClickListener);
        shareFab = (FloatingActionButton) findViewById(R.id.shareFAB);
        shareFab.setOnClickListener(shareClickListener);

        favoriteFab = (FloatingActionButton) findViewById(R.id.favoriteFAB);
        favoriteFab.setOnClickListener(favoriteClickListener);

        viewsText = (TextView) findViewById(R.id.viewsTV);
        downloadsText = (TextView) findViewById(R.id.downloadsTV);
        wallpaperText = (TextView) findViewById(R.id.wallpaperTV);

        infosContainer = (LinearLayout) findViewById(R.id.infosContainer);
        // The stats row stays hidden until loadStats accepts its first response.
        infosContainer.setVisibility(View.INVISIBLE);
        if (favoritesStore.isImageFavorite(images.get(this.viewPager.getCurrentItem()))) {
            favoriteFab.setImageResource(R.drawable.ic_favorite_pink);
        }

        // On actualise le viewPager pour quil recupere les images, liens
        this.viewPager.getAdapter().notifyDataSetChanged();

        // This must come after the text views are looked up, because loadStats writes "?" into
        // them right away.
        loadStats();

        LinearLayout mainLayout = (LinearLayout) findViewById(R.id.fab_container);
        fabMenu = new FabMenu(this, menuButton, mainLayout);
        // The four action rows start hidden and the menu starts collapsed. The menu button toggles
        // them through FabClickListener.
        fabMenu.subLayouts.add((LinearLayout) fabMenu.mainLayout.findViewById(R.id.wallpaper_container));
        fabMenu.subLayouts.add((LinearLayout) fabMenu.mainLayout.findViewById(R.id.download_container));
        fabMenu.subLayouts.add((LinearLayout) fabMenu.mainLayout.findViewById(R.id.share_container));
        fabMenu.subLayouts.add((LinearLayout) fabMenu.mainLayout.findViewById(R.id.favorite_container));
        for (LinearLayout itemContainer : fabMenu.subLayouts) {
            itemContainer.setVisibility(View.GONE);
        }
        fabMenu.collapsed = true;
        fabMenu.fab.setOnClickListener(new FabClickListener(fabMenu));
    }

    public final void loadStats() {
        // Every call counts a view (popularity code 0) for the current image and then asks the
        // server for its counts. It runs from onCreate and from every page change.
        WallpaperInfo printImage = images.get(viewPager.getCurrentItem());
        Log.d("", "Image Viewer Activity printImage: \nId: " + printImage.id + "\nDate: "
                + printImage.date + "\nViews: " + printImage.views + "\nTable: " + printImage.table);

        // Envoyer une requête d'affichage (+1 au compteur)
        AppHelpers.sendPopularity(images.get(viewPager.getCurrentItem()), 0);

        // The placeholders remain if the request fails, since onFailure does nothing, or if the
        // server returns a negative count.
        viewsText.setText("?");
        downloadsText.setText("?");
        wallpaperText.setText("?");

        WallpaperInfo current = images.get(viewPager.getCurrentItem());
        Call<StatusResponse> call = ApiClient.getInstance().createApi().getInfos(current.id, current.table);
        call.enqueue(new Callback<StatusResponse>() {
            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                // The user may have swiped away before the answer came back. A response for any
                // other image, one with an error status (no body) or one flagged as an error, is
                // dropped.
                if (current.id != images.get(viewPager.getCurrentItem()).id || response.body() == null || response.body().error)
                    return;

                if (infosContainer.getVisibility() == View.INVISIBLE)
                    infosContainer.setVisibility(View.VISIBLE);

                StatusResponse.ResultStats stats = response.body().result;
                // The counts are shown only when all three are zero or more. Otherwise the "?"
                // placeholders stay.
                if (stats.views >= 0 && stats.downloads >= 0 && stats.wallpaper >= 0) {
                    viewsText.setText(AppHelpers.formatCount(stats.views));
                    downloadsText.setText(AppHelpers.formatCount(stats.downloads));
                    wallpaperText.setText(AppHelpers.formatCount(stats.wallpaper));
                }
            }

            @Override
            public void onFailure(Call<StatusResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The host is cleared only if it is still this activity's own, so a newer viewer that has
        // already registered keeps its host.
        if (ImageDownloadController.getInstance().viewer == viewerHost) {
            ImageDownloadController.getInstance().viewer = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Whatever the request code, the download dialog opens when write access is granted once
        // the result arrives.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            dialogHelper.showDownloadDialog(images.get(viewPager.getCurrentItem()), dialogTimer, retryClickListener, rewardAdHandler);
        }
    }

    /**
     * The download controller's view of this activity.
     */
    public static class Host implements ImageDownloadController.ViewerHost {
        /**
         * A reference back to the activity for the download controller.
         */
        public ImageViewerActivity activity;

        public Host(ImageViewerActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * When the countdown runs out, the dialog it was counting for is dismissed if it still shows.
     */
    public static class DownloadCountdownListener implements WallpaperDownloadTimer.CountdownListener {

        /**
         * Receives the dialog the timer was counting for. isShowing is checked so a dialog that is
         * already closed isn't dismissed a second time.
         */
        public void countdownCompleted(AlertDialog dialog) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
