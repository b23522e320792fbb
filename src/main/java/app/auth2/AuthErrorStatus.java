/*
 * AuthException subclass that carries only the integer code passed to its constructor.
 */
package app.auth2;

import app.auth.AuthException;

public final class AuthErrorStatus extends AuthException {
    public AuthErrorStatus(int i) {
        super(i);
    }
}
