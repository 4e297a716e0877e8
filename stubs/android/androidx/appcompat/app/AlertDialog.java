// Stand-in for AlertDialog (androidx.appcompat).
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class AlertDialog extends Dialog {

    public AlertDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** The builder: title, items and their listener in params, or a view of the app's own. */
    public static class Builder {
        public final AlertController.AlertParams params = new AlertController.AlertParams();
        public final Context context;
        public View view;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Returns nothing, unlike the library's setView, which returns the builder for chaining.
         */
        public void setView(View view) {
            this.view = view;
        }

        /** Creates the dialog: the title, then the items (a pick calls the listener and closes), then the view. */
        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            if (params.title != null) {
                TextView title = new TextView(context);
                int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
                title.setPadding(padding, padding, padding, padding / 2);
                title.setTextSize(20);
                title.setText(params.title);
                content.addView(title);
            }
            if (params.items != null) {
                ListView list = new ListView(context);
                list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, params.items));
                list.setOnItemClickListener((parent, row, which, id) -> {
                    // A null listener throws here; the library installs this click handler only
                    // when a listener is set.
                    params.onClickListener.onClick(dialog, which);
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
