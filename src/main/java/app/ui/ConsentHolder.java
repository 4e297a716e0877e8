/*
 * Keeps a context, a consent-checked flag and a ConsentForm; only the context is set here.
 */
package app.ui;

import android.content.Context;

import com.google.ads.consent.ConsentForm;

public class ConsentHolder {
    public Context context;
    public boolean consentChecked;
    public ConsentForm consentForm;

    public ConsentHolder(Context context) {
        this.context = context;
    }
}
