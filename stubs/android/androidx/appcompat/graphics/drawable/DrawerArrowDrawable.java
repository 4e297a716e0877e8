// Stand-in for DrawerArrowDrawable (androidx.appcompat):
// three bars, turned half a circle as the drawer opens.
package androidx.appcompat.graphics.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawerArrowDrawable extends Drawable {
    /** 0 closed, 1 open. */
    public float progress;

    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final int size;

    public DrawerArrowDrawable(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        size = (int) (24 * density);
        // Always white, where the library takes the colour from the theme.
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * density);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.save();
        // The bars only turn here; the library also morphs them into an arrow as progress goes
        // from 0 to 1.
        canvas.rotate(180 * progress, bounds.exactCenterX(), bounds.exactCenterY());
        float left = bounds.left + bounds.width() / 6f, right = bounds.right - bounds.width() / 6f;
        for (int bar = 1; bar <= 3; bar++) {
            float y = bounds.top + bounds.height() * (bar + 1) / 6f;
            canvas.drawLine(left, y, right, y, paint);
        }
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
