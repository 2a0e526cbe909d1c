// Stand-in for ButterKnife's Unbinder: what bind returns; unbind clears the bindings.
package butterknife;

public interface Unbinder {
    void unbind();

    /** Returned when the target has no generated binding. */
    Unbinder EMPTY = () -> {};
}
