// Stand-in for the consent SDK's consent form (com.google.ads.consent.ConsentForm).
// load() loads (nothing to fetch) and tells the listener on the main thread; show() shows a plain
// dialog with the two choices, stores the choice and tells the listener it closed with it.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class ConsentForm {
    public final Builder builder;

    public ConsentForm(Builder builder, Object unused) {
        this.builder = builder;
    }

    /**
     * onConsentFormError is never called here. The consent SDK's form fetches a web page and can
     * fail.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                builder.listener.onConsentFormLoaded();
            }
        });
    }

    public void show() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(builder.context)
                .setTitle("Ads consent")
                .setMessage("Can we use your data to show you personalised ads?");
        if (builder.personalizedAdsOption) {
            dialog.setPositiveButton("Personalised ads", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    choose(ConsentStatus.PERSONALIZED);
                }
            });
        }
        if (builder.nonPersonalizedAdsOption) {
            dialog.setNegativeButton("Non-personalised ads", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    choose(ConsentStatus.NON_PERSONALIZED);
                }
            });
        }
        dialog.show();
        builder.listener.onConsentFormOpened();
    }

    public void choose(ConsentStatus status) {
        ConsentInformation.getInstance(builder.context).store(status);
        // userPrefersAdFree is always false, as this form has no ad-free choice.
        builder.listener.onConsentFormClosed(status, false);
    }

    public static class Builder {
        public final Context context;
        public ConsentFormListener listener;
        public boolean personalizedAdsOption;
        public boolean nonPersonalizedAdsOption;

        /**
         * privacyUrl is ignored; the consent SDK shows it in the form.
         */
        public Builder(Context context, URL privacyUrl) {
            this.context = context;
        }
    }
}
