// Stand-in for PagerAdapter (androidx.viewpager).
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * instantiateItem returns the View for the pager to add; the library's adapter adds the page
 * itself and returns an Object.
 */
public abstract class PagerAdapter {
    ViewPager pager;

    public abstract int getCount();

    /** Builds the page view; the pager adds it to the container. */
    public abstract View instantiateItem(ViewGroup container, int position);

    /** The data changed: the pager rebuilds its page. */
    public void notifyDataSetChanged() {
        if (pager != null) {
            pager.show();
        }
    }
}
