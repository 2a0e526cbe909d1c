// Stand-in for ButterKnife's runtime: bind runs the generated <TargetClass>_ViewBinding (looked up
// from the target's class up through its superclasses) against the source view.
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ButterKnife {
    private ButterKnife() {}

    /** Binds an activity to its window's views. */
    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    /** Binds a view to its own children. */
    public static Unbinder bind(View target) {
        return bind(target, target);
    }

    public static Unbinder bind(Object target, View source) {
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            Constructor<?> constructor;
            try {
                constructor = Class.forName(cls.getName() + "_ViewBinding", true, target.getClass().getClassLoader())
                        .getConstructor(cls, View.class);
            } catch (ClassNotFoundException | NoSuchMethodException e) {
                continue;
            }
            try {
                return (Unbinder) constructor.newInstance(target, source);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                if (e.getCause() instanceof Error) throw (Error) e.getCause();
                throw new RuntimeException("Unable to create binding instance.", e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to invoke " + constructor, e);
            }
        }
        return Unbinder.EMPTY;
    }
}
