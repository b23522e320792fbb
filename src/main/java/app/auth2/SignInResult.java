/*
 * Authentication outcome with code 0 that carries an Intent and the request code it should be
 * started with.
 */
package app.auth2;

import android.content.Intent;

import app.auth.AuthException;

public final class SignInResult extends AuthException {
    public final Intent intent;
    public final int requestCode;

    public SignInResult(int requestCode, Intent intent) {
        super(0);
        this.intent = intent;
        this.requestCode = requestCode;
    }
}
