/*
 * Pairs a nullable IdpResponse with a result code.
 */
package app.auth2;

import app.auth.IdpResponse;

public final class AuthUiResult {
    public final IdpResponse idpResponse;
    public final Integer resultCode;

    public AuthUiResult(Integer resultCode, IdpResponse idpResponse) {
        this.idpResponse = idpResponse;
        this.resultCode = resultCode;
    }

    public final int hashCode() {
        int i;
        if (idpResponse == null) i = 0;
        else i = idpResponse.hashCode();
        // A null idpResponse counts as 0. resultCode must be non-null here; for example, a null
        // response with resultCode 5 hashes to 5.
        return resultCode.hashCode() + (i * 31);
    }

    public final String toString() {
        return "FirebaseAuthUIAuthenticationResult{idpResponse=" + idpResponse + ", resultCode='" + resultCode + "}";
    }
}
