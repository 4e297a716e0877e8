/*
 * Ends the splash screen's anime list request: an answer moves on to WallpapersActivity, a failure
 * shows the no-connection panel.
 */
package app.anime.core;

import android.content.Intent;
import android.view.View;

import app.network.response.AnimeListResponse;

import com.zendedor.animewallpapers.SplaashActivity;
import com.zendedor.animewallpapers.WallpapersActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Ends the splash's load: an answer opens the main screen and closes the splash, a failure shows
 * the no-connection panel, whose button retries.
 */
public class SplashCallback implements Callback<AnimeListResponse> {

    public final SplaashActivity activity;

    public SplashCallback(SplaashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<AnimeListResponse> call, Response<AnimeListResponse> response) {
        // Any answer counts here, an error status included; the body is not read.
        activity.startActivity(new Intent(activity, WallpapersActivity.class));
        // Finishing keeps the splash off the back stack, so back from the main screen does not
        // return to it.
        activity.finish();
    }

    @Override
    public void onFailure(Call<AnimeListResponse> call, Throwable t) {
        activity.noInternetLayout.setVisibility(View.VISIBLE);
    }
}
