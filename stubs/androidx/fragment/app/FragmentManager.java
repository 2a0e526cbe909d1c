// Stand-in for AndroidX's FragmentManager: keeps the fragments added to one FragmentActivity and
// brings each, synchronously, to the activity's current lifecycle state.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final FragmentActivity activity;
    final List<Fragment> added = new ArrayList<>();
    private int state = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public Fragment findFragmentByTag(String tag) {
        for (Fragment fragment : added) {
            if (tag != null && tag.equals(fragment.tag)) return fragment;
        }
        return null;
    }

    /** Adds the fragment (its view goes into the view with containerId, if not 0) and catches it up. */
    void add(Fragment fragment, int containerId, String tag) {
        fragment.manager = this;
        fragment.containerId = containerId;
        fragment.tag = tag;
        added.add(fragment);
        fragment.moveTo(state);
    }

    void remove(Fragment fragment) {
        if (added.remove(fragment)) fragment.moveTo(Fragment.INITIALIZING);
    }

    void moveTo(int newState) {
        state = newState;
        for (Fragment fragment : new ArrayList<>(added)) {
            if (added.contains(fragment)) fragment.moveTo(newState);
        }
        if (newState == Fragment.INITIALIZING) added.clear();
    }
}
