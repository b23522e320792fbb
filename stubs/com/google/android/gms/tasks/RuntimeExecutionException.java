// Stand-in for Google Play services Tasks (play-services-tasks is not on the class path): thrown by
// getResult() of a failed task.
package com.google.android.gms.tasks;

public final class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
