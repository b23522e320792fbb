package androidx.lifecycle;

/**
 * LiveData under its short name, with its short methods forwarded to the real ones:
 * d() getValue, e(owner, observer) observe, f(observer) observeForever, i(v) postValue,
 * j(observer) removeObserver, k(v) setValue. (Extends MutableLiveData so k/i stay callable
 * from outside, as the callers use them.)
 */
public class E_2<T> extends MutableLiveData<T> {
    public E_2() {
        super();
    }

    public E_2(T value) {
        super(value);
    }

    public final T d() {
        return getValue();
    }

    public final void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public final void f(Observer<? super T> observer) {
        observeForever(observer);
    }

    public final void i(T value) {
        postValue(value);
    }

    public final void j(Observer<? super T> observer) {
        removeObserver(observer);
    }

    public final void k(T value) {
        setValue(value);
    }
}
