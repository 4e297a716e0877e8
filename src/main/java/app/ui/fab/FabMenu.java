/*
 * Holds the floating button, its sub layouts and the collapsed flag that FabClickListener reads
 * and sets. collapse rotates the button back to 0 and plays the hide animation on each sub layout.
 * A HideAnimationListener then sets that layout GONE when its animation ends. subLayouts starts
 * empty.
 */
package app.ui.fab;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zendedor.animewallpapers.R;

import java.util.ArrayList;

public class FabMenu {
    public Context context;
    public FloatingActionButton fab;
    public LinearLayout mainLayout;
    public ArrayList<LinearLayout> subLayouts;
    /**
     * collapsed starts false, so the first click on a new menu runs collapse.
     */
    public boolean collapsed;

    public FabMenu(Context context, FloatingActionButton fab, LinearLayout mainLayout) {
        this.context = context;
        this.fab = fab;
        this.mainLayout = mainLayout;
        this.subLayouts = new ArrayList<>();
    }

    public void collapse() {
        if (collapsed) return;

        fab.animate().rotation(0).setDuration(500).start();
        for (LinearLayout layout : subLayouts) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.fab_hide_animation);
            layout.startAnimation(animation);
            // Hides sub layouts after animation ends
            animation.setAnimationListener(new HideAnimationListener(this, layout));
        }

        collapsed = true;
    }
}
