/*
 * Shows a two-column grid of wallpapers for one anime, named by the "anime" intent extra. onCreate
 * fetches that anime's images and passes the response to ImagesCallback. The bottom navigation
 * reorders the adapter's displayed list as newest, most viewed or shuffled. Tapping a tile passes
 * that same list to ImageViewerActivity through its static field and starts the viewer, after an
 * ad, at the tapped position.
 */
package com.zendedor.animewallpapers;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.anime.core.ImagesCallback;
import app.adapter.SortTask;
import app.adapter.WallpaperAdapter;
import app.model.WallpaperInfo;
import app.network.ApiClient;
import app.ads.AdManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Collections;

public class ImagesActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public GridLayoutManager gridLayoutManager;
    public BottomNavigationView bottomNav;
    public WallpaperAdapter imagesAdapter;
    public String animeName;
    public RelativeLayout loadingLayout;

    public Intent viewerIntent;

    public AdManager adManager;

    public WallpaperAdapter.ItemActionListener itemClickListener = new WallpaperAdapter.ItemActionListener() {
        @Override
        public void onImageClick(int position, WallpaperInfo info) {
            // keepOnFailure stays true while the viewer is open, and onResume sets it back to
            // false.
            imagesAdapter.keepOnFailure = true;
            // The viewer gets the same list object, so its positions match the grid in its current
            // sort order.
            ImageViewerActivity.images = imagesAdapter.displayedItems;
            viewerIntent.putExtra("position", position);
            adManager.startAfterAd(viewerIntent);
        }

        @Override
        public void onRemoveClick(int position, WallpaperInfo info) {
            // Ne rien faire
        }
    };

    public BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_new: {
                    if (imagesAdapter != null && imagesAdapter.displayedItems != null) {
                        // sortMode is static and shared across instances: 0 is new, 1 is popular
                        // and 2 is random. Sorting by newest runs on a worker thread, with the
                        // loading overlay shown and passed to SortTask.
                        if (WallpaperAdapter.sortMode != 0) {
                            loadingLayout.setVisibility(View.VISIBLE);
                            new Thread(new SortTask(imagesAdapter, loadingLayout)).start();
                        }
                        return true;
                    }
                    break;
                }
                case R.id.navigation_popular: {
                    if (imagesAdapter != null && imagesAdapter.displayedItems != null) {
                        if (WallpaperAdapter.sortMode != 1) {
                            // Sorts in place by views, descending, then tells the adapter's
                            // observers that the data changed.
                            Collections.sort(imagesAdapter.displayedItems, imagesAdapter.sortByViewsDesc);
                            imagesAdapter.observable.notifyChanged();
                            WallpaperAdapter.sortMode = 1;
                        }
                        return true;
                    }
                    break;
                }
                case R.id.navigation_random: {
                    if (imagesAdapter != null && imagesAdapter.displayedItems != null) {
                        // The list is reshuffled on every tap, even when random is already the
                        // mode, and then the grid scrolls back to position 0.
                        Collections.shuffle(imagesAdapter.displayedItems);
                        imagesAdapter.observable.notifyChanged();
                        WallpaperAdapter.sortMode = 2;
                        // Revenir en haut de la grille
                        if (!recyclerView.layoutSuppressed) {
                            RecyclerView.LayoutManager layoutManager = recyclerView.layoutManager;
                            if (layoutManager == null) {
                                Log.e("RecyclerView",
                                        "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
                            } else {
                                layoutManager.smoothScrollToPosition(recyclerView, recyclerView.state, 0);
                            }
                        }
                        return true;
                    }
                    break;
                }
            }
            // Returning false before the adapter and its list exist leaves the tapped tab
            // unselected.
            return false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Récupérer le nom de l'animé de laquelle afficher les images
        animeName = getIntent().getStringExtra("anime");
        viewerIntent = new Intent(this, ImageViewerActivity.class);

        adManager = new AdManager(this);
        adManager.initializeAds();
        adManager.loadBanner();
        adManager.loadInterstitial();

        // This ad call runs on every onCreate, before the grid and the image request are set up.
        adManager.showAdThenStart(viewerIntent);

        recyclerView = this.findViewById(R.id.grid);
        gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        bottomNav = findViewById(R.id.bottom_nav_view);
        bottomNav.setOnNavigationItemSelectedListener(navigationListener);

        loadingLayout = (RelativeLayout) findViewById(R.id.loading);
        // The loading overlay is shown before the image request is sent.
        loadingLayout.setVisibility(View.VISIBLE);

        ApiClient.getInstance().createApi().getImages(this.animeName).enqueue(new ImagesCallback(this));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow goes through the back dispatcher, the same as a back press.
            onBackPressedDispatcher.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (imagesAdapter != null) {
            imagesAdapter.keepOnFailure = false;
        }
    }
}
