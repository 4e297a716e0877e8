// Stand-in for BottomNavigationView (Material components): a bar with one tab per item of the menu
// named by the layout attribute app:menu. A tap or setSelectedItemId calls the listener; when it
// returns true the tab is shown as selected.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class BottomNavigationView extends LinearLayout {
    final Menu menu;
    OnNavigationItemSelectedListener listener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new PopupMenu(context, this).getMenu();
        int menuRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0);
        new MenuInflater(context).inflate(menuRes, menu);
        for (int n = 0; n < menu.size(); n++) {
            MenuItem item = menu.getItem(n);
            TextView tab = new TextView(context);
            tab.setText(item.getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            tab.setOnClickListener(view -> select(item));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // An empty menu makes getItem(0) throw here, where the Material view accepts one.
        mark(menu.getItem(0));
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedItemId(int id) {
        // An id not in the menu passes null to the listener, whereas the Material view ignores it.
        // Only alpha marks the choice: setChecked is never called.
        select(menu.findItem(id));
    }

    void select(MenuItem item) {
        if (listener != null && listener.onNavigationItemSelected(item)) {
            mark(item);
        }
    }

    /** Shows the item's tab as selected and the others dimmed. */
    void mark(MenuItem item) {
        for (int n = 0; n < menu.size(); n++) {
            getChildAt(n).setAlpha(menu.getItem(n) == item ? 1f : 0.6f);
        }
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
