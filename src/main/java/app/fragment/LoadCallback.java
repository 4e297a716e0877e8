/*
 * Receives the Retrofit answer for the remote anime list and fills in the RemoteListFragment that
 * started the request. A body becomes a new AnimeAdapter on the fragment's RecyclerView, and
 * native ads are then set up against that adapter. Any failure, including a missing body, hides
 * the loading view and shows a short toast with the message.
 */
package app.fragment;

import android.view.View;
import android.widget.Toast;

import app.adapter.AnimeAdapter;
import app.network.response.AnimeListResponse;

import com.zendedor.animewallpapers.WallpapersActivity;

import app.ads.NativeAds;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadCallback
        implements Callback<AnimeListResponse> {

    public final RemoteListFragment fragment;

    public LoadCallback(RemoteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<AnimeListResponse> call, Throwable t) {
        fragment.loadingView.setVisibility(View.GONE);
        Toast.makeText(fragment.getContext(), "Failed: "
                + t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<AnimeListResponse> call,
                           Response<AnimeListResponse> response) {
        // An error status leaves no body, and counts as a failure.
        if (response.body() == null) {
            onFailure(call, new Exception("no answer from the server"));
            return;
        }
        fragment.adapter = new AnimeAdapter(WallpapersActivity.instance,
                response.body().animes,
                fragment.adHelper);
        fragment.recyclerView.setAdapter(fragment.adapter);
        fragment.loadingView.setVisibility(View.GONE);
        try {
            // The adapter is already in place, so an exception while creating or loading native
            // ads is dropped and the list stays on screen.
            fragment.nativeAds = new NativeAds(WallpapersActivity.instance, fragment.adapter);
            fragment.nativeAds.loadNativeAds();
        } catch (Exception ignored) {
        }
    }
}
