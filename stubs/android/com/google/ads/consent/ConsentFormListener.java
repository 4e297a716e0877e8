// Stand-in for the consent SDK's form listener (com.google.ads.consent.ConsentFormListener).
package com.google.ads.consent;

public abstract class ConsentFormListener {
    public void onConsentFormLoaded() {
    }

    public void onConsentFormOpened() {
    }

    public void onConsentFormError(String reason) {
    }

    public void onConsentFormClosed(ConsentStatus status, Boolean userPrefersAdFree) {
    }
}
