// Stand-in for PagerAdapter (androidx.viewpager), under the name the app's code uses.
package a.w.a;

import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 {
    b_2 pager;

    public abstract int getCount();

    /** Builds the page view; the pager adds it to the container. */
    public abstract View instantiateItem(ViewGroup container, int position);

    /** The data changed: the pager rebuilds its page. */
    public void b() {
        if (pager != null) {
            pager.show();
        }
    }
}
