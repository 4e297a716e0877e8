package app.ui;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

/**
 * Any consent result clears consentChecked and then calls consentForm.a(). The no-argument a()
 * acts only while consentChecked is still true.
 */
public class ConsentFormCallback extends ConsentFormListener {

    public final ConsentHolder host;

    public ConsentFormCallback(ConsentHolder host) {
        this.host = host;
    }

    @Override
    public void a(String s) {
    }

    @Override
    public void a(ConsentStatus consentStatus, Boolean b) {
        host.consentChecked = false;
        host.consentForm.a();
    }

    @Override
    public void a() {
        if (host.consentChecked) {
            host.consentForm.b();
        }
    }

    @Override
    public void b() {
    }
}
