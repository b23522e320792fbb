package bindings;

/**
 * Holds the plan editor (CustomMyWorkoutActivity) for the rows of its list, which reach the screen
 * through host. kind tells the holder's use (14: the plan editor).
 */
public final class FragmentVideoBinding {
    public final Object host;
    public final int kind;

    public FragmentVideoBinding(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }
}
