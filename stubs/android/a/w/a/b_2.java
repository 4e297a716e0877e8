// Stand-in for ViewPager (androidx.viewpager), under the name the app's code uses.
// Shows the selected page only; a horizontal swipe selects the next or previous page.
package a.w.a;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.List;

public class b_2 extends FrameLayout {
    /** Page change listeners. */
    public List<i> S;

    a_2 adapter;
    int current;
    float downX, downY;

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(a_2 adapter) {
        this.adapter = adapter;
        adapter.pager = this;
        current = 0;
        show();
    }

    public a_2 getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    /** Selects a page and tells the listeners when it changed. */
    public void a(int item, boolean smoothScroll) {
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == current) {
            return;
        }
        current = item;
        show();
        if (S != null) {
            for (i listener : S) {
                listener.b(item);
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
            a(event.getX() < downX ? current + 1 : current - 1, true);
        }
        return true;
    }

    boolean isSwipe(MotionEvent event) {
        float dx = Math.abs(event.getX() - downX);
        return dx > ViewConfiguration.get(getContext()).getScaledTouchSlop() && dx > Math.abs(event.getY() - downY);
    }

    public interface i {
        void a(int position, float positionOffset, int positionOffsetPixels);

        /** A page was selected. */
        void b(int position);

        void a(int state);
    }
}
