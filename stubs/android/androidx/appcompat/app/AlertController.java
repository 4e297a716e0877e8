// Stand-in for AlertController (androidx.appcompat): only its parameters class, which the AlertDialog builder a.b.k.i.a_2 keeps in a_5.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {

    public static class b_2 {
        /** Title. */
        public CharSequence f;
        /** Items to pick from. */
        public CharSequence[] l;
        /** Called with the index of the picked item. */
        public DialogInterface.OnClickListener n;
    }
}
