// Stand-in for the consent SDK's status update listener (com.google.ads.consent.ConsentInfoUpdateListener).
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    /** The status is known. */
    void a(ConsentStatus status);

    /** The update failed. */
    void a(String reason);
}
