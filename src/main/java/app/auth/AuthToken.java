package app.auth;

import W1.p_2;

import com.google.android.gms.common.internal.H_2;

import java.util.Arrays;

/**
 * Equality and hash depend only on token, which is mutable, so changing it while stored in a hash
 * set or map breaks lookup.
 */
public final class AuthToken {
  public String token;

  /**
   * Indicates whether some other object is "equal to" this one. The equality are defined by
   * the {@link #token} field. That is, two AuthTokens are said to be equal if both have the same
   * {@code token} value.
   *
   * @return {@code true} if the obj is an AuthToken and the tokens are the same. Otherwise, returns
   * {@code false}.
   */
  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof AuthToken)) {
      return false;
    }
    AuthToken authTokenResult = (AuthToken) obj;
    return H_2.l(token, authTokenResult.token);
  }

  @Override
  public final int hashCode() {
    // Hashes only token, matching equals; a null token yields 31 rather than throwing.
    return Arrays.hashCode(new Object[] {token});
  }

  @Override
  public final String toString() {
    p_2 sb = new p_2(this);
    sb.a(token, "token");
    return sb.toString();
  }

}
