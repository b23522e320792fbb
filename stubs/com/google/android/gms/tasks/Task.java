// Stand-in for Google Play services Tasks (play-services-tasks is not on the class path). The stand-ins
// of this build (Firebase Auth, Realtime Database) finish their work before they hand a Task back,
// so a Task here is always complete and a listener added to it runs at once on the calling thread.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);
}
