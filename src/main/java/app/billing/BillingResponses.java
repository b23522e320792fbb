/*
 * Shared BillingResponse constants; PlayBillingClient.connectionResult returns
 * SERVICE_DISCONNECTED when its state is 0 or 3, and ERROR otherwise, so state 1 (connecting)
 * yields code 6.
 */
package app.billing;

/** The fixed results the connection and acknowledgement code reports (Play Billing response codes). */
public final class BillingResponses {
    private BillingResponses() {
    }

    /**
     * Instances are shared by all callers; BillingResponse's fields are final, so none can alter
     * them.
     */
    public static final BillingResponse OK = new BillingResponse(0, "");
    public static final BillingResponse ALREADY_CONNECTING =
            new BillingResponse(5, "Client is already in the process of connecting to billing service.");
    public static final BillingResponse SERVICE_DISCONNECTED = new BillingResponse(-1, "Service connection is disconnected.");
    public static final BillingResponse BILLING_UNAVAILABLE = new BillingResponse(3, "Billing service unavailable on device.");
    /**
     * Same code 5 as ALREADY_CONNECTING; only debugMessage tells the two apart.
     */
    public static final BillingResponse INVALID_TOKEN = new BillingResponse(5, "Invalid purchase token.");
    public static final BillingResponse NOT_SUPPORTED = new BillingResponse(-2, "Client does not support acknowledging purchases.");
    public static final BillingResponse SERVICE_TIMEOUT = new BillingResponse(-3, "Timeout communicating with service.");
    public static final BillingResponse ERROR = new BillingResponse(6, "An internal error occurred.");
}
