// Stand-in for LinearLayoutManager (androidx.recyclerview): rows one under the other.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Vertical only; the library also offers a horizontal orientation.
     */
    public LinearLayoutManager(Context context) {
    }
}
