package app.anime.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.model.WallpaperInfo;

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
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        b.b.a.b_2.b(context).a(images.get(position).link).a(imageView);
        return imageView;
    }
}
