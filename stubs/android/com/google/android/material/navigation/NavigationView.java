// Stand-in for NavigationView (Material components): the header layout named by app:headerLayout,
// then one row per item of the menu named by app:menu; a tap on a row calls the listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationView extends LinearLayout {
    static final String APP = "http://schemas.android.com/apk/res-auto";

    OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        int header = attrs.getAttributeResourceValue(APP, "headerLayout", 0);
        addView(LayoutInflater.from(context).inflate(header, this, false));
        Menu menu = new PopupMenu(context, this).getMenu();
        new MenuInflater(context).inflate(attrs.getAttributeResourceValue(APP, "menu", 0), menu);
        addRows(menu);
    }

    /** One row per item; an item with a submenu is a heading followed by the submenu's rows. */
    void addRows(Menu menu) {
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        // Rows are added even for items whose isVisible() is false, which Material's
        // NavigationView leaves out.
        for (int n = 0; n < menu.size(); n++) {
            MenuItem item = menu.getItem(n);
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            row.setCompoundDrawablePadding(padding);
            row.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
            addView(row);
            if (item.hasSubMenu()) {
                addRows(item.getSubMenu());
            } else {
                row.setOnClickListener(view -> {
                    if (listener != null) {
                        // The returned boolean is ignored; Material's NavigationView uses it to
                        // decide whether the tapped item is shown as selected.
                        listener.onNavigationItemSelected(item);
                    }
                });
            }
        }
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
