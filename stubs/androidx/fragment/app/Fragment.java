// Stand-in for AndroidX's Fragment: a piece of an activity's screen whose lifecycle follows its
// FragmentActivity (attach/create/view, start, resume and back down), driven by FragmentManager.
// Not kept across activity re-creation (savedInstanceState is always null).
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    static final int INITIALIZING = 0, CREATED = 1, STARTED = 2, RESUMED = 3;

    FragmentManager manager;
    int containerId;
    String tag;
    private int state = INITIALIZING;
    private FragmentActivity activity;
    private Bundle arguments;
    private Fragment target;
    private View view;

    public void onAttach(Context context) {}

    public void onCreate(Bundle savedInstanceState) {}

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {}

    public void onStart() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public void onDestroyView() {}

    /** The host activity; null before the fragment is attached and after it is detached. */
    public final FragmentActivity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final FragmentManager getFragmentManager() {
        return manager;
    }

    public void setTargetFragment(Fragment fragment, int requestCode) {
        target = fragment;
    }

    public final Fragment getTargetFragment() {
        return target;
    }

    public final String getString(int resId) {
        return activity.getString(resId);
    }

    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    /** Makes the view and puts it into the container view (if any). */
    void createView() {
        ViewGroup container = containerId == 0 ? null : activity.findViewById(containerId);
        view = onCreateView(activity.getLayoutInflater(), container, null);
        if (view != null) {
            if (container != null) container.addView(view);
            onViewCreated(view, null);
        }
    }

    void destroyView() {
        onDestroyView();
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
    }

    /** Steps the lifecycle to the target state; the state changes before each callback so a callback may remove the fragment. */
    void moveTo(int targetState) {
        while (state < targetState && manager != null && manager.added.contains(this)) {
            state++;
            if (state == CREATED) {
                activity = manager.activity;
                onAttach(activity);
                onCreate(null);
                createView();
            } else if (state == STARTED) {
                onStart();
            } else {
                onResume();
            }
        }
        while (state > targetState) {
            int from = state--;
            if (from == RESUMED) {
                onPause();
            } else if (from == STARTED) {
                onStop();
            } else {
                destroyView();
                activity = null;
                manager = null;
            }
        }
    }
}
