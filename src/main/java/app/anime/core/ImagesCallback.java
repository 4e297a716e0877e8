/*
 * Finishes ImagesActivity's image request: a body becomes a new WallpaperAdapter, without remove
 * buttons, attached to the grid with the activity's click listener, while a missing body is routed
 * through onFailure.
 */
package app.anime.core;

import android.view.View;
import android.widget.Toast;

import app.adapter.WallpaperAdapter;
import app.network.response.ImageListResponse;

import com.zendedor.animewallpapers.ImagesActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Finishes ImagesActivity's load. It hides the loading overlay in both cases and shows the error
 * message on failure.
 */
public class ImagesCallback implements Callback<ImageListResponse> {

    public final ImagesActivity activity;

    public ImagesCallback(ImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ImageListResponse> call, Response<ImageListResponse> response) {
        // An error status leaves no body, and counts as a failure.
        if (response.body() == null) {
            // The toast then reads "Failed: no answer from the server".
            onFailure(call, new Exception("no answer from the server"));
            return;
        }
        // No remove buttons in this grid.
        activity.imagesAdapter = new WallpaperAdapter(activity, response.body().images, false);
        activity.imagesAdapter.listener = activity.itemClickListener;
        activity.recyclerView.setAdapter(activity.imagesAdapter);
        // The overlay is hidden only after the adapter is attached, so once it is gone the grid
        // already has its adapter.
        activity.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<ImageListResponse> call, Throwable t) {
        activity.loadingLayout.setVisibility(View.GONE);
        Toast.makeText(activity, "Failed: " + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
