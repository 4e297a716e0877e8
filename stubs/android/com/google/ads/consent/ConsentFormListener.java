// Stand-in for the consent SDK's form listener (com.google.ads.consent.ConsentFormListener).
package com.google.ads.consent;

public abstract class ConsentFormListener {
    /** The form loaded. */
    public void a() {
    }

    /** The form opened. */
    public void b() {
    }

    /** The form failed. */
    public void a(String reason) {
    }

    /** The form closed with the user's choice. */
    public void a(ConsentStatus status, Boolean userPrefersAdFree) {
    }
}
