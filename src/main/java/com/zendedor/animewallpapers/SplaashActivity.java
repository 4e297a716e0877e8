/*
 * Shows a fading-in launch screen with one of five GIFs picked at random. Two seconds after each
 * onStart it asks the server for the anime list and passes the response to SplashCallback. The
 * try-again button on the no-internet layout sends the same request right away.
 */
package com.zendedor.animewallpapers;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Preconditions;

import app.anime.core.SplashCallback;
import app.network.ApiClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public class SplaashActivity extends AppCompatActivity {

    public ConstraintLayout noInternetLayout;
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splaash);

        ConstraintLayout root = (ConstraintLayout) findViewById(R.id.splaashContainer);
        root.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in_animation));

        noInternetLayout = (ConstraintLayout) findViewById(R.id.noInternetCL);

        Button btn = (Button) findViewById(R.id.tryAgainBTN);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryLoad(SplaashActivity.this);
            }
        });

        ImageView splaashImage = (ImageView) findViewById(R.id.splaashImage);

        int[] gifs = {R.raw.anime_gif1, R.raw.anime_gif2, R.raw.anime_gif3, R.raw.anime_gif4, R.raw.anime_gif5};
        // Math.random() is in [0, 1), so the product truncates to an index from 0 to 4. For
        // example, 0.73 gives 3.65, which becomes index 3, the fourth GIF.
        int randomGif = (int) (Math.random() * 5);

        Preconditions.checkNotNull(this,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        // Glide's request manager is bound to this activity, and the raw resource is decoded as an
        // animated GIF.
        RequestManager requestManager = Glide.get(this).requestManagerRetriever.get(this);
        requestManager.as(GifDrawable.class).apply(RequestManager.DECODE_TYPE_GIF).load(Integer.valueOf(gifs[randomGif])).into(splaashImage);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posted on every onStart, so returning to this screen triggers another load after 2000
        // ms; onStop removes a load that hasn't run yet.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                retryLoad(SplaashActivity.this);
            }
        }, 2000);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears every pending callback on the handler, so a load that hasn't run yet is dropped
        // when the screen is left.
        handler.removeCallbacksAndMessages(null);
    }

    public static void retryLoad(SplaashActivity activity) {
        // The no-internet layout is hidden before each request is sent.
        activity.noInternetLayout.setVisibility(View.GONE);
        ApiClient.getInstance().createApi().getAnimes().enqueue(new SplashCallback(activity));
    }
}
