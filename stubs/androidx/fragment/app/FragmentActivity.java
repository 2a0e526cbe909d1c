// Stand-in for AndroidX's FragmentActivity: a platform Activity that owns a FragmentManager and
// moves its fragments through the activity's own lifecycle.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;

public class FragmentActivity extends Activity {
    private final FragmentManager fragments = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.moveTo(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.moveTo(Fragment.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fragments resume inside the activity's onResume here, while the library resumes them
        // afterwards, from onPostResume.
        fragments.moveTo(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        fragments.moveTo(Fragment.STARTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        fragments.moveTo(Fragment.CREATED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragments.moveTo(Fragment.INITIALIZING);
    }
}
