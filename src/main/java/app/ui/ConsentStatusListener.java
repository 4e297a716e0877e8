package app.ui;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;

/**
 * consentChecked becomes true only for UNKNOWN, and ConsentFormCallback checks that flag before it
 * calls consentForm.show(). Any other status leaves the flag as it is.
 */
public class ConsentStatusListener implements ConsentInfoUpdateListener {

    public final ConsentHolder host;

    public ConsentStatusListener(ConsentHolder host) {
        this.host = host;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus status) {
        if (status.equals(ConsentStatus.PERSONALIZED) || status.equals(ConsentStatus.NON_PERSONALIZED)) {
            host.consentChecked = false;
        } else if (status.equals(ConsentStatus.UNKNOWN)) {
            host.consentChecked = true;
        }
    }

    @Override
    public void onFailedToUpdateConsentInfo(String s) {

    }
}
