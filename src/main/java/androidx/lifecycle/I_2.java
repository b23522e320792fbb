package androidx.lifecycle;

/**
 * Observer under its short name: b(value) is onChanged(value).
 */
public interface I_2<T> extends Observer<T> {
    void b(T value);

    @Override
    default void onChanged(T value) {
        b(value);
    }
}
