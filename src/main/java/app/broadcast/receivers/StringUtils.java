package app.broadcast.receivers;

/**
 * Small string builders shared by several screens.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** prefix + id + suffix, e.g. join(7, "SAVE_PROGRESS_PERCENT_", "_0") = "SAVE_PROGRESS_PERCENT_7_0". */
    public static String join(int id, String prefix, String suffix) {
        return prefix + id + suffix;
    }

    /** Same as join: prefix + id + suffix. */
    public static String wrapWithAffixes(long id, String prefix, String suffix) {
        return prefix + id + suffix;
    }

    /** What sb holds so far, then first, then second. */
    public static String concat(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }
}
