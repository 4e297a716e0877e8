// Stand-in for ContextCompat (androidx.core).
package androidx.core.content;

import android.content.Context;
import android.os.Process;

public class ContextCompat {
    /** Whether this app holds the permission: PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
