// Stand-in for FragmentManager (androidx.fragment), under the name the app's code uses.
package a.m.a;

import a.b.k.j;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class k {
    public final j activity;
    public final ArrayList<Fragment> added = new ArrayList<>();

    public k(j activity) {
        this.activity = activity;
    }
}
