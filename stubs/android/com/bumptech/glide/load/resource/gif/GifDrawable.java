// Stand-in for the image loader's GIF drawable (Glide's GifDrawable), under the name the app's
// code uses. It shows the first frame and does not animate.
package b.b.a.n.p.g;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class c_2 extends BitmapDrawable {

    public c_2(Resources resources, Bitmap firstFrame) {
        super(resources, firstFrame);
    }
}
