// Stand-in for SearchView (androidx.appcompat), under the name the app's code uses:
// a one-line search box, also usable as a menu item's action view.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

public class SearchView extends EditText {
    OnQueryTextListener listener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        setEms(8);
        setHint("Search");
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (listener != null) {
            listener.onQueryTextChange(text.toString());
        }
    }

    /** The keyboard's search key submits the query. */
    @Override
    public void onEditorAction(int actionCode) {
        // Any editor action submits, and the return value is ignored; in the library, false goes
        // on to the view's own search handling.
        if (listener != null) {
            listener.onQueryTextSubmit(getText().toString());
        }
    }

    public interface OnQueryTextListener {
        /** The text changed. */
        boolean onQueryTextChange(String newText);

        /** The query was submitted. */
        boolean onQueryTextSubmit(String query);
    }
}
