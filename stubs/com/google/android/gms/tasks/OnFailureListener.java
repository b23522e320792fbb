// Stand-in for Google Play services Tasks (play-services-tasks is not on the class path): the listener interface.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
