package androidx.lifecycle;

/**
 * MutableLiveData under its short name; its short methods (d, e, f, i, j, k) are E_2's.
 */
public class H_2<T> extends E_2<T> {
    public H_2() {
        super();
    }

    public H_2(T value) {
        super(value);
    }
}
