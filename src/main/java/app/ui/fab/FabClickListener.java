/*
 * Toggles the FabMenu on each click. A collapsed menu rotates the button 45 degrees over 500 ms,
 * shows every sub layout with the show animation and is marked expanded, while an expanded one is
 * handed to collapse.
 */
package app.ui.fab;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.zendedor.animewallpapers.R;

public class FabClickListener implements View.OnClickListener {
    public final FabMenu menu;

    public FabClickListener(FabMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        if (menu.collapsed) {
            if (menu.collapsed) {
                menu.fab.animate().rotation(45f).setDuration(500).start();
                for (LinearLayout layout : menu.subLayouts) {
                    layout.setVisibility(View.VISIBLE);
                    // Each layout gets its own loaded animation instance.
                    Animation animation = AnimationUtils.loadAnimation(menu.context, R.anim.fab_show_animation);
                    layout.startAnimation(animation);
                }

                menu.collapsed = false;
            }
        } else {
            menu.collapse();
        }
    }
}
