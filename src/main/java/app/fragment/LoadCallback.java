package app.fragment;

import android.view.View;
import android.widget.Toast;

import app.adapter.AnimeAdapter;
import app.network.response.AnimeListResponse;

import com.zendedor.animewallpapers.WallpapersActivity;

import app.ads.NativeAds;

import e.d0;

/**
 * Finishes RemoteListFragment's load. It hides the loading view in both cases and shows the error
 * message on failure.
 */
public class LoadCallback
        implements e.d_2<AnimeListResponse> {

    public final RemoteListFragment fragment;

    public LoadCallback(RemoteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(e.b_2<AnimeListResponse> call, Throwable t) {
        fragment.loadingView.setVisibility(View.GONE);
        Toast.makeText(fragment.k(), "Failed: "
                + t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a(e.b_2<AnimeListResponse> call,
                           d0<AnimeListResponse> response) {
        // An error status leaves no body, and counts as a failure.
        if (response.b == null) {
            a(call, new Exception("no answer from the server"));
            return;
        }
        // The adapter is attached before the native ads are set up, so the list still shows if ad
        // setup throws.
        fragment.adapter = new AnimeAdapter(WallpapersActivity.instance,
                response.b.animes,
                fragment.adHelper);
        fragment.recyclerView.setAdapter(fragment.adapter);
        fragment.loadingView.setVisibility(View.GONE);
        // Exceptions here are swallowed on purpose, so ad setup never affects the list.
        try {
            fragment.scrollHelper = new NativeAds(WallpapersActivity.instance, fragment.adapter);
            fragment.scrollHelper.loadNativeAds();
        } catch (Exception ignored) {
        }
    }
}
