// Stand-in for GridLayoutManager (androidx.recyclerview): rows of a fixed number of equal columns.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.List;

public class GridLayoutManager extends LinearLayoutManager {
    public final int spans;

    public GridLayoutManager(Context context, int spans) {
        super(context);
        this.spans = spans;
    }

    @Override
    void addRows(LinearLayout column, List<View> views) {
        LinearLayout row = null;
        for (int n = 0; n < views.size(); n++) {
            if (n % spans == 0) {
                row = new LinearLayout(column.getContext());
                row.setWeightSum(spans);
                column.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            FrameLayout cell = new FrameLayout(column.getContext());
            cell.addView(views.get(n));
            // Every item takes one equal-width column; the library's span size lookup for wider
            // items is not consulted.
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
