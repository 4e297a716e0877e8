// Stand-in for AlertDialog (androidx.appcompat), under the name the app's code uses.
package a.b.k;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

public class i extends Dialog {

    public i(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** The builder: title, items and their listener in a_5, or a view of the app's own. */
    public static class a_2 {
        public final AlertController.b_2 a_5 = new AlertController.b_2();
        public final Context context;
        public View view;

        public a_2(Context context) {
            this.context = context;
        }

        public void a(View view) {
            this.view = view;
        }

        /** Creates the dialog: the title, then the items (a pick calls n and closes), then the view. */
        public i a() {
            i dialog = new i(context);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            if (a_5.f != null) {
                TextView title = new TextView(context);
                int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
                title.setPadding(padding, padding, padding, padding / 2);
                title.setTextSize(20);
                title.setText(a_5.f);
                content.addView(title);
            }
            if (a_5.l != null) {
                ListView list = new ListView(context);
                list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, a_5.l));
                list.setOnItemClickListener((parent, row, which, id) -> {
                    a_5.n.onClick(dialog, which);
                    dialog.dismiss();
                });
                content.addView(list);
            }
            if (view != null) {
                content.addView(view);
            }
            dialog.setContentView(content);
            return dialog;
        }
    }
}
