// Stand-in for ButterKnife's internal Utils, used by generated _ViewBinding classes: view lookups
// and casts that fail with an IllegalStateException naming the field or method.
package butterknife.internal;

import android.view.View;

public final class Utils {
    private Utils() {}

    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view != null) return view;
        throw new IllegalStateException("Required view '" + name(source, id) + "' with ID " + id + " for " + who
                + " was not found. If this view is optional add '@Nullable' (fields) or '@Optional'"
                + " (methods) annotation.");
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return castView(findRequiredView(source, id, who), id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        try {
            return cls.cast(view);
        } catch (ClassCastException e) {
            throw new IllegalStateException("View '" + name(view, id) + "' with ID " + id + " for " + who
                    + " was of the wrong type. See cause for more info.", e);
        }
    }

    /**
     * ButterKnife's own version first checks isInEditMode and returns a placeholder there; this
     * stub always asks the resources for the entry name.
     */
    private static String name(View view, int id) {
        return view.getContext().getResources().getResourceEntryName(id);
    }
}
