// Stand-in for AndroidX's AppCompatActivity: a FragmentActivity whose support action bar is the
// platform action bar (or a Toolbar set with setSupportActionBar, which needs a NoActionBar theme).
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    /** The window's action bar, or null when the theme has none. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    /** The toolbar becomes the action bar and shows the options menu. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
