// Stand-in for ContextCompat (androidx.core), under the name the app's code uses.
package a.i.f;

import android.content.Context;
import android.os.Process;

public class a_2 {
    /** Whether this app holds the permission: PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
