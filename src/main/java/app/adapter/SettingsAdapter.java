/*
 * Builds a fixed list of settings rows and renders them through a BaseAdapter. The constructor
 * fills items once through buildItems, so the titles, the version text and the cache size are
 * captured at creation and are not recomputed when rows are drawn. getView inflates each row and
 * shows a subtitle only for items that have one. It shows a checkbox only for the toggle row, and
 * changes to that box are written straight into the preferences held by preferencesManager.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.ui.AppHelpers;
import app.ui.LocalStore;

import com.zendedor.animewallpapers.R;

import java.text.StringCharacterIterator;
import java.util.ArrayList;

public class SettingsAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<SettingItem> items;
    public LocalStore preferencesManager;

    public SettingsAdapter(Context context) {
        this.context = context;
        // context is assigned first because buildItems reads it for every string resource and for
        // the cache directory.
        items = buildItems();
        preferencesManager = new LocalStore(context);
    }

    /**
     * Returns seven rows in display order, and only the notification mute row has a toggle; rows
     * with a null subtitle show the title alone.
     */
    public final ArrayList<SettingItem> buildItems() {
        ArrayList<SettingItem> items = new ArrayList<>();
        items.add(new SettingItem(context.getString(R.string.
                application_name),
                context.getString(R.string.app_name), false));
        items.add(new SettingItem(context.getString(
                R.string.privacy_policy), null, false));
        items.add(new SettingItem(context.getString(
                R.string.rate_this_app), null, false));
        items.add(new SettingItem(context.getString(
                R.string.developed_by),
                "Example Studio", false));
        items.add(new SettingItem(context.getString(
                R.string.version),
                AppHelpers.versionName(context), false));
        items.add(new SettingItem(context.getString(
                R.string.mute_notifications), null,
                true));
        String clearCacheTitle = context.getString(
                R.string.clear_cache);
        // The size reported for the cache directory, which the formatting below treats as a count
        // of bytes.
        long cacheSize = AppHelpers.folderSize(context.getCacheDir());
        // Human-readable size with SI units (kB, MB, ...)
        String cacheSizeText;
        // Values from -999 to 999 print as whole bytes, so 512 gives "512 B"; anything larger
        // starts at the kilo unit.
        if (-1000L >= cacheSize || cacheSize >= 1000L) {
            StringCharacterIterator units = new StringCharacterIterator("kMGTPE");
            // Each pass drops three digits and moves one unit letter on. The 999950 limit stops
            // the printed value from rounding up to "1000.0". For example, 1500000 passes once to
            // 1500 and prints "1.5 MB", and 999999 passes once to 999 and prints "1.0 MB" rather
            // than "1000.0 kB". A value of 2048 never loops and prints "2.0 kB".
            while (cacheSize <= -999950L || cacheSize >= 999950L) {
                cacheSize /= 1000L;
                units.next();
            }
            cacheSizeText = String.format("%.1f %cB", cacheSize / 1000.0, units.current());
        } else {
            cacheSizeText = cacheSize + " B";
        }
        items.add(new SettingItem(clearCacheTitle,
                cacheSizeText, false));
        return items;
    }

    public class SettingItem {
        public String title, subtitle;
        public boolean hasToggle;

        public SettingItem(String title, String subtitle,
                           boolean hasToggle) {
            this.hasToggle = hasToggle;
            this.title = title;
            this.subtitle = subtitle;
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.item_settings, null);
        CheckBox checkBox = rootView.findViewById(R.id.checkbox);
        TextView title = rootView.findViewById(R.id.title);
        TextView subtitle = rootView.findViewById(R.id.text);
        // Only the toggle row shows the checkbox, and it is preset from isMuted.
        if (items.get(position).hasToggle) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(preferencesManager.isMuted());
            checkBox.setOnCheckedChangeListener(new CompoundButton.
                    OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    SharedPreferences.Editor editor = preferencesManager.
                            prefs.edit();
                    // The new value is written synchronously under "mute_notification". The box is
                    // then reset from isMuted, so it shows what preferencesManager reports after
                    // the write.
                    editor.putBoolean("mute_notification", isChecked);
                    editor.commit();
                    checkBox.setChecked(preferencesManager.
                            isMuted());
                }
            });
        }
        // A null subtitle leaves the subtitle view at the visibility it was inflated with.
        if (items.get(position).subtitle != null) {
            subtitle.setVisibility(View.VISIBLE);
            subtitle.setText(items.get(position).subtitle);
        }
        title.setText(items.get(position).title);
        return rootView;
    }
}
