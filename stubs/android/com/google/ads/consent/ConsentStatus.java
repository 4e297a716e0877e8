// Stand-in for the consent SDK's consent status (com.google.ads.consent.ConsentStatus).
package com.google.ads.consent;

public enum ConsentStatus {
    PERSONALIZED, NON_PERSONALIZED, UNKNOWN
}
