/*
 * Shows saved favourite wallpapers in a two-column grid, where each item can be opened in
 * ImageViewerActivity or removed from favourites. onCreateView loads the "wallpaper" string set
 * from LocalStore and parses each entry with gson into a WallpaperInfo. It gives that list to a
 * WallpaperAdapter with the remove button shown. itemListener handles both clicks and relies on
 * prefs, adapter, viewerIntent and adHelper, all of which onCreateView sets before attaching it.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.adapter.WallpaperAdapter;
import app.model.WallpaperInfo;
import app.ui.LocalStore;

import com.zendedor.animewallpapers.ImageViewerActivity;
import com.zendedor.animewallpapers.R;
import com.zendedor.animewallpapers.WallpapersActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class WallpaperFragment extends Fragment {

    public View rootView;
    public RecyclerView recyclerView;
    public GridLayoutManager gridLayoutManager;
    public WallpaperAdapter adapter;
    public RelativeLayout loadingView;
    public LocalStore prefs;
    public AdManager adHelper;
    public Intent viewerIntent;

    public WallpaperAdapter.ItemActionListener itemListener =
            new WallpaperAdapter.ItemActionListener() {
                @Override
                public void onRemoveClick(int at, WallpaperInfo info) {
                    // The entry at the clicked position is first removed from the stored
                    // favourites. The same object is then removed from displayedItems and the grid
                    // is redrawn; the info argument is not used.
                    prefs.removeImageFavorite(
                            adapter.displayedItems.get(at));
                    adapter.displayedItems.remove(
                            adapter.displayedItems.get(at));
                    adapter.observable.notifyChanged();
                }

                @Override
                public void onImageClick(int at, WallpaperInfo info) {
                    // The viewer receives the displayed list itself through a static field,
                    // possibly a filtered one, and "position" is an index into that list.
                    ImageViewerActivity.images =
                            adapter.displayedItems;
                    viewerIntent.putExtra("position", at);
                    // The viewer is launched through adHelper rather than by calling startActivity
                    // directly.
                    adHelper.startAfterAd(viewerIntent);
                }
            };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_recyclerview, container, false);

        super.setHasOptionsMenu(true);

        // Created before the AdManager is set up, because showAdThenStart below is given this
        // intent.
        viewerIntent = new Intent(getContext(), ImageViewerActivity.class);

        // This AdManager also receives rootView, and it loads a banner as well as an interstitial.
        adHelper = new AdManager(getActivity(), rootView);
        adHelper.initializeAds();
        adHelper.loadBanner();
        adHelper.loadInterstitial();
        adHelper.showAdThenStart(viewerIntent);

        recyclerView = rootView.findViewById(R.id.grid);
        gridLayoutManager = new GridLayoutManager(
                WallpapersActivity.instance, 2);

        recyclerView.setLayoutManager(gridLayoutManager);

        prefs = new LocalStore(getContext());
        loadingView = rootView.findViewById(R.id.loading);
        loadingView.setVisibility(View.VISIBLE);

        // A missing key yields an empty set and an empty grid; the order follows the set's
        // iteration.
        Set<String> stringSet = prefs.prefs.getStringSet("wallpaper", new HashSet<>());
        ArrayList<WallpaperInfo> wallpapers = new ArrayList<>();
        for (String json : stringSet) {
            wallpapers.add(prefs.gson.fromJson(json, WallpaperInfo.class));
        }
        adapter = new WallpaperAdapter(WallpapersActivity.instance,
                wallpapers, true);
        adapter.listener = itemListener;
        recyclerView.setAdapter(adapter);
        loadingView.setVisibility(View.GONE);

        return rootView;
    }


    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);

        MenuItem item = menu.findItem(R.id.search);
        final SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering narrows displayedItems, and both the remove click and the image click
                // index into that list.
                if (adapter != null) {
                    adapter.getFilter().filter(newText);
                }
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                if (adapter != null) {
                    adapter.getFilter().filter(query);
                }
                searchView.clearFocus();
                return true;
            }
        });
    }
}
