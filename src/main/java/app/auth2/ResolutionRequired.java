/*
 * Authentication error with code 0 that carries an optional PendingIntent to resolve the problem.
 * Both constructors fix the request code at 101.
 */
package app.auth2;

import android.app.PendingIntent;

import app.auth.AuthException;

public final class ResolutionRequired extends AuthException {
    public final PendingIntent resolution;
    public final int requestCode;

    public ResolutionRequired() {
        super(0);
        this.resolution = null;
        this.requestCode = 101;
    }

    public ResolutionRequired(PendingIntent pendingIntent) {
        super(0);
        this.resolution = pendingIntent;
        this.requestCode = 101;
    }
}
