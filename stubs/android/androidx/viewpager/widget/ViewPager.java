// Stand-in for ViewPager (androidx.viewpager).
// Shows the selected page only; a horizontal swipe selects the next or previous page.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.List;

public class ViewPager extends FrameLayout {
    /** Page change listeners. */
    public List<OnPageChangeListener> onPageChangeListeners;

    PagerAdapter adapter;
    int current;
    float downX, downY;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        adapter.pager = this;
        current = 0;
        show();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    /** Selects a page and tells the listeners when it changed. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == current) {
            return;
        }
        current = item;
        // The page swaps at once even when smoothScroll is true; the library animates the scroll.
        show();
        if (onPageChangeListeners != null) {
            for (OnPageChangeListener listener : onPageChangeListeners) {
                // Only onPageSelected is ever called; onPageScrolled and onPageScrollStateChanged
                // never fire here, unlike in the library.
                listener.onPageSelected(item);
            }
        }
    }

    void show() {
        removeAllViews();
        if (current < adapter.getCount()) {
            addView(adapter.instantiateItem(this, current));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }
        return event.getAction() == MotionEvent.ACTION_MOVE && isSwipe(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isSwipe(event)) {
            setCurrentItem(event.getX() < downX ? current + 1 : current - 1, true);
        }
        return true;
    }

    boolean isSwipe(MotionEvent event) {
        float dx = Math.abs(event.getX() - downX);
        return dx > ViewConfiguration.get(getContext()).getScaledTouchSlop() && dx > Math.abs(event.getY() - downY);
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        /** A page was selected. */
        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
