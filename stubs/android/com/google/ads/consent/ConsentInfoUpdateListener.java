// Stand-in for the consent SDK's status update listener (com.google.ads.consent.ConsentInfoUpdateListener).
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus status);

    void onFailedToUpdateConsentInfo(String reason);
}
