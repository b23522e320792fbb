package persistence;

/**
 * Thrown by a single-row query that found no row (Room's EmptyResultSetException, which lives in
 * room-rxjava2, not on this class path).
 */
public class EmptyResultException extends RuntimeException {
    public EmptyResultException(String message) {
        super(message);
    }
}
