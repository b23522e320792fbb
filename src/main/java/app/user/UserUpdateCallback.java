package app.user;

/**
 * Host of the sign-in and signed-in user sheets (the main screen).
 */
public interface UserUpdateCallback {
}
