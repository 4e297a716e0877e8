/*
 * Shows the about screen with a version line built from AppHelpers.versionName and a developer
 * line, and treats the action bar's up arrow as back.
 */
package com.zendedor.animewallpapers;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.AppHelpers;

/**
 * About screen: the app's name, its version and its developer, as the settings rows show them.
 */
public class AboutUsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView versionText = (TextView) findViewById(R.id.versionTV);
        // The label from resources and the package's versionName, joined by one space.
        versionText.setText(getString(R.string.version) + " " + AppHelpers.versionName(this));
        TextView developerText = (TextView) findViewById(R.id.developerTV);
        developerText.setText(getString(R.string.developed_by) + " Example Studio");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Going through the dispatcher lets registered back callbacks run before the screen
            // closes.
            onBackPressedDispatcher.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
