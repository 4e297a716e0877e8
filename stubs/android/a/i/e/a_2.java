// Stand-in for ActivityCompat (androidx.core), under the name the app's code uses.
package a.i.e;

import android.app.Activity;

public class a_2 {
    /** Finishes the activity and the ones below it in the task. */
    public static void a(Activity activity) {
        activity.finishAffinity();
    }
}
