// Stand-in for Firebase messaging's message (com.google.firebase.messaging.RemoteMessage):
// bundle is the Bundle it came in, data its data map (filled by the app from bundle when null).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Map;

public class RemoteMessage {
    public Bundle bundle;
    /**
     * Firebase's class offers getData() rather than this public field.
     */
    public Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }
}
