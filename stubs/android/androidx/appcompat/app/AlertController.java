// Stand-in for AlertController (androidx.appcompat): only its parameters class, which the AlertDialog builder keeps in params.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {

    public static class AlertParams {
        /** Title. */
        public CharSequence title;
        /** Items to pick from. */
        public CharSequence[] items;
        /** Called with the index of the picked item. */
        public DialogInterface.OnClickListener onClickListener;
    }
}
