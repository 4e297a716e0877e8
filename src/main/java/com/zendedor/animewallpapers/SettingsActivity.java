/*
 * Lists SettingsAdapter's rows and reacts to taps by position: 1 opens the privacy page in a
 * browser, 2 the store page, and 6 empties the app's cache folder and rebuilds the rows so the
 * size shown updates. Other positions do nothing.
 */
package com.zendedor.animewallpapers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter.SettingsAdapter;
import app.ui.AppHelpers;

import java.io.File;

/**
 * Settings screen: SettingsAdapter's rows. Privacy opens the privacy page, rate opens the store
 * page, and clear cache empties the cache folder and shows the new size.
 */
public class SettingsActivity extends AppCompatActivity {

    public ListView listView;
    public SettingsAdapter adapter;

    /**
     * Positions are plain list indices, so adding or moving a row in SettingsAdapter shifts them
     * and these cases must change with it.
     */
    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions follow the order of SettingsAdapter.buildItems.
            switch (position) {
                case 1:
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.termly.io/document/privacy-notice/00000000-0000-0000-0000-000000000000")));
                    break;
                case 2:
                    AppHelpers.openStorePage(SettingsActivity.this);
                    break;
                case 6:
                    // Only the cache folder's contents go; the folder itself is kept for later
                    // use.
                    deleteContents(getCacheDir());
                    // Rebuilt so the clear-cache row shows the new size.
                    adapter.items = adapter.buildItems();
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView = (ListView) findViewById(R.id.settingsLV);
        adapter = new SettingsAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
    }

    /**
     * Deletes everything inside the folder; the folder itself stays.
     */
    public static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        // null means dir is not a readable directory, and nothing is deleted.
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // Children go before their folder, since File.delete fails on a non-empty
                    // directory; delete results are not checked, so a file that can't be removed
                    // stays without notice.
                    deleteContents(file);
                }
                file.delete();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow behaves as back.
            onBackPressedDispatcher.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
