// Stand-in for ActivityCompat (androidx.core).
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {
    /** Finishes the activity and the ones below it in the task. */
    public static void finishAffinity(Activity activity) {
        activity.finishAffinity();
    }
}
