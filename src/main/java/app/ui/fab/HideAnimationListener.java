/*
 * Sets its layout to GONE when the hide animation ends, so the layout stops taking space; start
 * and repeat do nothing, and the menu argument is not kept.
 */
package app.ui.fab;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

public class HideAnimationListener implements Animation.AnimationListener {
    public final LinearLayout layout;

    public HideAnimationListener(FabMenu menu, LinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.layout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
