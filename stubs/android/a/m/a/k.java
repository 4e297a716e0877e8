// Stand-in for FragmentManager (androidx.fragment), under the name the app's code uses.
package a.m.a;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class k {
    public final AppCompatActivity activity;
    public final ArrayList<Fragment> added = new ArrayList<>();

    public k(AppCompatActivity activity) {
        this.activity = activity;
    }
}
