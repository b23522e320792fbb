package w1;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * LiveData under its shortened name: e(owner, observer) is observe(owner, observer). Values are
 * untyped; observers cast them.
 */
public class LiveDataObserver extends MutableLiveData<Object> {

    public LiveDataObserver() {
    }

    public LiveDataObserver(Object value) {
        super(value);
    }

    public final void e(LifecycleOwner owner, Observer<Object> observer) {
        observe(owner, observer);
    }
}
