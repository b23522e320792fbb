/*
 * Authentication error with code 4 that also carries the phone number still needing verification.
 */
package app.auth2;

import app.auth.AuthException;

public final class PhoneVerificationRequired extends AuthException {
    public final String phoneNumber;

    public PhoneVerificationRequired(String phoneNumber) {
        super(4, "Phone number requires verification.");
        this.phoneNumber = phoneNumber;
    }
}
