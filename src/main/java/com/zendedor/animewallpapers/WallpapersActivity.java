/*
 * Hosts the main screen: a navigation drawer, a bottom navigation bar that swaps fragments, an
 * ad-consent check and form, and the first-launch rating flow. onCreate wires everything in order.
 * It sets up the drawer and its toggle, then the bottom bar, whose initial selection loads the
 * first fragment. Next it starts the consent status request and loads the consent form, and
 * finally creates the preference and dialog helpers and decides whether to show the rating sheet.
 * onOptionsItemSelected and onBackPressed rely on the helpers that onCreate created.
 */
package com.zendedor.animewallpapers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.fragment.AnimeFragment;
import app.fragment.RemoteListFragment;
import app.fragment.WallpaperFragment;
import app.ui.ConsentFormCallback;
import app.ui.ConsentHolder;
import app.ui.ConsentStatusListener;
import app.ui.DialogHelper;
import app.ui.LocalStore;
import app.ui.NavigationHandler;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

public class WallpapersActivity extends AppCompatActivity {

    /**
     * Created near the end of onCreate, after the drawer, bottom bar and consent setup.
     */
    public DialogHelper dialogHelper;

    public LocalStore prefsHelper;

    public NavigationHandler drawerHelper;

    public ConsentHolder consentHelper;

    /**
     * Application context kept in a static field and reset on every onCreate, so code without an
     * activity reference can reach it.
     */
    public static Context instance;

    @Override
    public void onBackPressed() {
        // While the feedback dialog is enabled, Back opens it instead of leaving the screen.
        if (prefsHelper.isFeedbackDialogEnabled()) {
            dialogHelper.showFeedbackDialog(WallpapersActivity.this, prefsHelper, true);
        } else {
            onBackPressedDispatcher.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        instance = getApplicationContext();
        /*Navigation Drawer code*/
        drawerHelper = new NavigationHandler(WallpapersActivity.this);
        // The drawer layout, toggle, navigation view and rate button are all stored on
        // drawerHelper, so its listeners can reach them later.
        drawerHelper.drawerLayout = (DrawerLayout) drawerHelper.activity.findViewById(R.id.drawer);
        drawerHelper.drawerToggle = new ActionBarDrawerToggle(drawerHelper.activity, drawerHelper.drawerLayout,
                R.string.drawer_open, R.string.drawer_close);

        // Register the toggle as a drawer listener
        DrawerLayout drawerLayout = drawerHelper.drawerLayout;
        // The listener list is created lazily, so it may still be null the first time a listener
        // is added.
        if (drawerLayout.listeners == null) {
            drawerLayout.listeners = new ArrayList<>();
        }
        drawerLayout.listeners.add(drawerHelper.drawerToggle);

        // Sync the toggle indicator with the state of the start drawer
        ActionBarDrawerToggle toggle = drawerHelper.drawerToggle;
        View drawerView = toggle.drawerLayout.findDrawerWithGravity(Gravity.START);
        // Position 1.0 draws the indicator in its drawer-open state and 0.0 in its closed state.
        // When no start drawer is found, it counts as closed.
        toggle.setPosition((drawerView != null ? toggle.drawerLayout.isDrawerOpen(drawerView) : false) ? 1.0F : 0.0F);
        if (toggle.drawerIndicatorEnabled) {
            View indicatorView = toggle.drawerLayout.findDrawerWithGravity(Gravity.START);
            // The description names the action a tap will perform: the close text while the drawer
            // is open, the open text while it is closed.
            int contentDescription = (indicatorView != null ? toggle.drawerLayout.isDrawerOpen(indicatorView) : false) ? toggle.closeDrawerContentDescRes : toggle.openDrawerContentDescRes;
            // The warning is logged at most once per toggle, because the flag is set right after
            // logging.
            if (!toggle.warnedForDisplayHomeAsUp && !toggle.activityImpl.isNavigationVisible()) {
                Log.w("ActionBarDrawerToggle",
                        "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                toggle.warnedForDisplayHomeAsUp = true;
            }
            toggle.activityImpl.setActionBarUpIndicator(toggle.slider, contentDescription);
        }
        ((AppCompatActivity) drawerHelper.activity).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        drawerHelper.navigationView = (NavigationView) drawerHelper.activity.findViewById(R.id.navView);
        drawerHelper.navigationView.setNavigationItemSelectedListener(drawerHelper.navigationListener);
        drawerHelper.rateButton = (Button) drawerHelper.navigationView.findViewById(R.id.navRateBTN);
        drawerHelper.rateButton.setOnClickListener(drawerHelper.rateClickListener);

        BottomNavigationView bottomNavigationView = (BottomNavigationView) findViewById(R.id.bottom_nav_view);
        // The listener has to be set before the next line, because selecting an item there runs it
        // and loads RemoteListFragment as the first screen.
        bottomNavigationView.setOnNavigationItemSelectedListener(navigationListener);
        bottomNavigationView.setSelectedItemId(R.id.navigation_wallpaper);

        /*consent form*/
        consentHelper = new ConsentHolder(WallpapersActivity.this);
        ConsentInformation consentInformation = ConsentInformation.getInstance(consentHelper.context);
        String[] publisherIds = {"pub-0000000000000000"};
        ConsentStatusListener statusListener = new ConsentStatusListener(consentHelper);
        String logMessage;
        // Only the log text differs between these branches; the consent request below is sent
        // either way.
        if (consentInformation.isTestDevice()) {
            logMessage = "This request is sent from a test device.";
        } else {
            String deviceId = consentInformation.getHashedDeviceId();
            logMessage = "Use ConsentInformation.getInstance(context).addTestDevice(\"" + deviceId
                    + "\") to get test ads on this device.";
        }
        Log.i("ConsentInformation", logMessage);
        // The status request runs asynchronously. Its result is delivered to statusListener, which
        // holds consentHelper.
        new ConsentInformation.ConsentInfoUpdateTask("https://adservice.google.com/getconfig/pubvendors",
                consentInformation, Arrays.asList(publisherIds), statusListener).execute(new Void[0]);
        URL privacyUrl;
        // The URL constructor throws a checked exception, so the failure path leaves the form with
        // a null privacy URL.
        try {
            privacyUrl = new URL("https://privacy.example/notice");
        } catch (MalformedURLException e) {
            e.printStackTrace();
            privacyUrl = null;
        }
        ConsentForm.Builder formBuilder = new ConsentForm.Builder(consentHelper.context, privacyUrl);
        formBuilder.listener = new ConsentFormCallback(consentHelper);
        // The form offers both personalized and non-personalized ads.
        formBuilder.personalizedAdsOption = true;
        formBuilder.nonPersonalizedAdsOption = true;
        consentHelper.consentForm = new ConsentForm(formBuilder, null);
        // Loading the form here lets the GDPR menu option show it later without waiting.
        consentHelper.consentForm.load();

        prefsHelper = new LocalStore(WallpapersActivity.this);
        dialogHelper = new DialogHelper(WallpapersActivity.this);
        // On first launch, first_open is cleared and rating_dialog is set to true, but no sheet is
        // shown. From the next launch on, the sheet appears for as long as rating_dialog stays
        // true, which is also its default.
        if (prefsHelper.prefs.getBoolean("first_open", true)) {
            SharedPreferences.Editor firstOpenEditor = prefsHelper.prefs.edit();
            firstOpenEditor.putBoolean("first_open", false);
            // Each editor is committed synchronously before the next one starts.
            firstOpenEditor.commit();
            SharedPreferences.Editor ratingEditor = prefsHelper.prefs.edit();
            ratingEditor.putBoolean("rating_dialog", true);
            ratingEditor.commit();
        } else {
            if (prefsHelper.prefs.getBoolean("rating_dialog", true)) {
                DialogHelper.RatingBottomSheet ratingBottomSheet = new DialogHelper.RatingBottomSheet();
                // The sheet receives a SheetHost, through which it reaches this activity.
                ratingBottomSheet.listener = ratingListener;
                ratingBottomSheet.show(getSupportFragmentManager(), "RatingBottomSheet");
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int option = item.getItemId();
        // Let the drawer toggle handle the home button
        ActionBarDrawerToggle drawerToggle = drawerHelper.drawerToggle;
        // The drawer toggle takes the home button only while its indicator is enabled; otherwise
        // home falls through like any other item.
        if (item.getItemId() == android.R.id.home && drawerToggle.drawerIndicatorEnabled) {
            drawerToggle.toggle();
            return true;
        }
        if (option == R.id.option_settings) {
            Intent intent = new Intent(WallpapersActivity.this, SettingsActivity.class);
            startActivity(intent);
        } else if (option == R.id.option_gdpr) {
            consentHelper.consentForm.show();
        }
        // Every item is reported as handled, including ids this menu does not know.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.gdpr_menu, menu);
        return true;
    }

    /**
     * A field initializer, so it runs before onCreate, with this as the activity the sheet will
     * read.
     */
    public DialogHelper.RatingBottomSheet.SheetListener ratingListener = new SheetHost(this);

    public BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            Fragment selectedFragment = null;
            // An id not listed here leaves selectedFragment null when it reaches the transaction
            // below.
            switch (item.getItemId()) {
                case R.id.navigation_wallpaper:
                    selectedFragment = new RemoteListFragment();
                    break;
                case R.id.navigation_favoris_wallpapers:
                    selectedFragment = new WallpaperFragment();
                    break;
                case R.id.navigation_favoris_animes:
                   selectedFragment = new AnimeFragment();
                    break;
            }
            FragmentManager fragmentManager = WallpapersActivity.this.getSupportFragmentManager();
            // The replace operation swaps whatever fragment sits in R.id.container. It uses no tag
            // and no back-stack entry, so Back does not return to the previous tab.
            FragmentTransaction transaction = new BackStackRecord(fragmentManager);
            transaction.doAddOp(R.id.container, selectedFragment, null, FragmentTransaction.OP_REPLACE);
            transaction.commit();
            return true;
        }
    };

    /**
     * The rating sheet's listener. The sheet casts its listener to this and reads activity.
     */
    public static class SheetHost implements DialogHelper.RatingBottomSheet.SheetListener {
        /**
         * The activity whose rating listener this is, set once in the constructor.
         */
        public WallpapersActivity activity;

        public SheetHost(WallpapersActivity activity) {
            this.activity = activity;
        }
    }
}
