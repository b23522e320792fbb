package app.billing;

/** The billing builders' precondition under its short name: zzc(reference, message) is checkNotNull. */
public final class zzaa {
    private zzaa() {
    }

    public static <T> T zzc(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
