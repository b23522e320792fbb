package app.dialog;

/**
 * Host of UnlockTrainingDialog (the workout preview).
 */
public interface UnlockTrainingListener {
}
