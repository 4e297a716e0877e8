/*
 * Supplies the click handler for the drawer's rate button and the selection handler for its menu.
 * Each handler acts on the stored activity and then closes the drawer at the start edge. Only the
 * activity is set by the constructor, so drawerLayout must be assigned before either handler runs;
 * navigationView, drawerToggle and rateButton are left for the caller.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.zendedor.animewallpapers.AboutUsActivity;
import com.zendedor.animewallpapers.R;
import com.zendedor.animewallpapers.SettingsActivity;

/**
 * Wires the navigation drawer's rate button and menu item handling for one activity.
 */
public class NavigationHandler {
    public Activity activity;
    public NavigationView navigationView;
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public Button rateButton;

    public View.OnClickListener rateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The rate button and the rate menu item take the same path through
            // AppHelpers.openStorePage.
            AppHelpers.openStorePage(activity);
            drawerLayout.closeDrawer(Gravity.START);
        }
    };

    public NavigationView.OnNavigationItemSelectedListener navigationListener = new NavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem menuItem) {
            // An id not listed here does nothing, but the drawer still closes and the item is
            // still reported as handled.
            switch (menuItem.getItemId()) {
                case R.id.nav_rate_app:
                    AppHelpers.openStorePage(activity);
                    break;
                case R.id.nav_more_apps:
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
                    break;
                case R.id.nav_share_app: {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    // The share text ends with this app's store page, built from its package name.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Download the best anime wallpapers: https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    // The chooser start is guarded, so a missing share target shows a short toast
                    // instead of throwing.
                    try {
                        activity.startActivity(Intent.createChooser(shareIntent, "Share Using:"));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(activity, "Error Sharing", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case R.id.nav_settings:
                    activity.startActivity(new Intent(activity, SettingsActivity.class));
                    break;
                case R.id.nav_about_us:
                    activity.startActivity(new Intent(activity, AboutUsActivity.class));
                    break;
                case R.id.nav_instagram:
                    AppHelpers.openInstagram(activity);
                    break;
                case R.id.nav_privacy_policy:
                    // As the last case, it needs no break.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.termly.io/document/privacy-notice/00000000-0000-0000-0000-000000000000")));
            }

            drawerLayout.closeDrawer(Gravity.START);
            // Returning true tells NavigationView the selection was handled, so the item shows as
            // selected.
            return true;
        }
    };

    public NavigationHandler(Activity activity) {
        this.activity = activity;
    }
}
