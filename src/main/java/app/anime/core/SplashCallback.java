package app.anime.core;

import android.content.Intent;
import android.view.View;

import app.network.response.AnimeListResponse;

import com.zendedor.animewallpapers.SplaashActivity;
import com.zendedor.animewallpapers.WallpapersActivity;

import e.b_2;
import e.d0;
import e.d_2;

/**
 * Ends the splash's load: an answer opens the main screen and closes the splash, a failure shows
 * the no-connection panel, whose button retries.
 */
public class SplashCallback implements d_2<AnimeListResponse> {

    public final SplaashActivity activity;

    public SplashCallback(SplaashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2<AnimeListResponse> call, d0<AnimeListResponse> response) {
        activity.startActivity(new Intent(activity, WallpapersActivity.class));
        activity.finish();
    }

    @Override
    public void a(b_2<AnimeListResponse> call, Throwable t) {
        activity.noInternetLayout.setVisibility(View.VISIBLE);
    }
}
