// Stand-in for the image loader's GIF drawable (com.bumptech.glide.load.resource.gif.GifDrawable).
// It shows the first frame and does not animate.
package com.bumptech.glide.load.resource.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class GifDrawable extends BitmapDrawable {

    public GifDrawable(Resources resources, Bitmap firstFrame) {
        super(resources, firstFrame);
    }
}
