package app.ui;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

/**
 * Any consent result clears consentChecked and then calls consentForm.load(). Once loaded, the
 * form shows only while consentChecked is still true.
 */
public class ConsentFormCallback extends ConsentFormListener {

    public final ConsentHolder host;

    public ConsentFormCallback(ConsentHolder host) {
        this.host = host;
    }

    @Override
    public void onConsentFormError(String s) {
    }

    @Override
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean b) {
        host.consentChecked = false;
        host.consentForm.load();
    }

    @Override
    public void onConsentFormLoaded() {
        if (host.consentChecked) {
            host.consentForm.show();
        }
    }

    @Override
    public void onConsentFormOpened() {
    }
}
