package app.anime.core;

import android.view.View;
import android.widget.Toast;

import app.adapter.WallpaperAdapter;
import app.network.response.ImageListResponse;

import com.zendedor.animewallpapers.ImagesActivity;

import e.b_2;
import e.d0;
import e.d_2;

/**
 * Finishes ImagesActivity's load. It hides the loading overlay in both cases and shows the error
 * message on failure.
 */
public class ImagesCallback implements d_2<ImageListResponse> {

    public final ImagesActivity activity;

    public ImagesCallback(ImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2<ImageListResponse> call, d0<ImageListResponse> response) {
        // An error status leaves no body, and counts as a failure.
        if (response.b == null) {
            a(call, new Exception("no answer from the server"));
            return;
        }
        // No remove buttons in this grid.
        activity.imagesAdapter = new WallpaperAdapter(activity, response.b.images, false);
        activity.imagesAdapter.listener = activity.itemClickListener;
        activity.recyclerView.setAdapter(activity.imagesAdapter);
        activity.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void a(b_2<ImageListResponse> call, Throwable t) {
        activity.loadingLayout.setVisibility(View.GONE);
        Toast.makeText(activity, "Failed: " + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
