package app.billing;

/** The billing client's log records: an operation that succeeded, or failed with a reason and a result. */
public final class BillingLog {
    private BillingLog() {
    }

    public static String success(int operation) {
        return "operation " + operation + " succeeded";
    }

    public static String failure(int reason, int operation, BillingResponse result) {
        return "operation " + operation + " failed (reason " + reason + "): " + result.responseCode + " " + result.debugMessage;
    }
}
