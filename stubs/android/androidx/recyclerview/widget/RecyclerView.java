// Stand-in for the RecyclerView library (androidx.recyclerview), under the name the app's code uses.
// A vertical scroll view holding one bound view per adapter row, laid out by the layout manager.
package androidx.recyclerview.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {
    /** The layout manager. */
    public LayoutManager layoutManager;
    /** The state handed to the layout manager. */
    public final State state = new State();
    /** Layout suppressed; never set here. */
    public boolean layoutSuppressed;

    Adapter<?> adapter;
    final LinearLayout column;
    final ArrayList<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        fill();
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.observable.views.remove(this);
        }
        this.adapter = adapter;
        // A null adapter throws here; the library accepts null and clears the list.
        adapter.observable.views.add(this);
        fill();
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    /** Creates and binds a holder for every row of the adapter and lays them out. */
    void fill() {
        column.removeAllViews();
        holders.clear();
        if (adapter == null || layoutManager == null) {
            return;
        }
        List<View> views = new ArrayList<>();
        // Every row is created and bound at once and rebuilt from scratch on each change; the
        // library binds only visible rows and recycles holders.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.createAndBind(this, position);
            holders.add(holder);
            views.add(holder.itemView);
        }
        layoutManager.addRows(column, views);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        /** Tells the lists showing this adapter that its data changed: observable.notifyChanged() redraws them. */
        public final AdapterDataObservable observable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        ViewHolder createAndBind(ViewGroup parent, int position) {
            VH holder = onCreateViewHolder(parent, getItemViewType(position));
            holder.position = position;
            onBindViewHolder(holder, position);
            return holder;
        }
    }

    public static class AdapterDataObservable {
        final ArrayList<RecyclerView> views = new ArrayList<>();

        public void notifyChanged() {
            for (RecyclerView view : views) {
                view.fill();
            }
        }
    }

    /** The holder of one row's view. */
    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The adapter position of the row. */
        public int getAdapterPosition() {
            return position;
        }
    }

    /** The layout manager: one row view under the other. */
    public abstract static class LayoutManager {
        void addRows(LinearLayout column, List<View> views) {
            for (View view : views) {
                column.addView(view);
            }
        }

        /** Scrolls smoothly until the row at the position is at the top. */
        public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
            if (position >= recyclerView.holders.size()) {
                return;
            }
            View row = recyclerView.holders.get(position).itemView;
            while (row.getParent() != recyclerView.column) {
                row = (View) row.getParent();
            }
            // Brings the row to the top; the library's linear manager scrolls only until the row
            // is visible.
            ObjectAnimator.ofInt(recyclerView, "scrollY", row.getTop()).start();
        }
    }

    public static class State {
    }
}
