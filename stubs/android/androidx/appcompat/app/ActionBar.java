// Stand-in for ActionBar (androidx.appcompat), as AppCompatActivity.getSupportActionBar() returns it:
// it hands on to the framework's action bar.
package androidx.appcompat.app;

public class ActionBar {
    public final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** Shows or hides the up button. */
    public void setDisplayHomeAsUpEnabled(boolean showUp) {
        bar.setDisplayHomeAsUpEnabled(showUp);
    }
}
