package app.fitness.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Success listener of a cloud backup write: hands the result to its callback (a WriteLogCallback
 * of the same kind, which logs the write). SettingFragment builds it as (callback, kind).
 */
public final class WriteSuccessListener implements OnSuccessListener<Object> {
    public final Function1<Object, Object> callback;
    public final int kind;

    public WriteSuccessListener(Function1<Object, Object> callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        callback.invoke(result);
    }
}
