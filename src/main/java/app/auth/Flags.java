/*
 * Holds one mutable boolean, enabled, which starts false until assigned.
 */
package app.auth;

public final class Flags {
    public boolean enabled;

}
