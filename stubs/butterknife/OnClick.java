// Stand-in for ButterKnife's @OnClick: marks a method the generated _ViewBinding wires to clicks.
// The ids may be left out here (the binding class holds them).
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface OnClick {
    int[] value() default {};
}
