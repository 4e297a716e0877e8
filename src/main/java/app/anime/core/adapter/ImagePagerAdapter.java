/*
 * Feeds a ViewPager one page per WallpaperInfo, loading each page's full image link with Glide
 * into a new ImageView.
 */
package app.anime.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.model.WallpaperInfo;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Pager adapter over the viewer's images; each page is an ImageView showing its image's link.
 */
public class ImagePagerAdapter extends PagerAdapter {

    public Context context;
    public ArrayList<WallpaperInfo> images;

    public ImagePagerAdapter(Context context, ArrayList<WallpaperInfo> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // CENTER_CROP fills the whole page, cutting off whatever overflows the page's aspect
        // ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(images.get(position).link).into(imageView);
        return imageView;
    }
}
