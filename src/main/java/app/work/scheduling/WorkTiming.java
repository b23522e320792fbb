/*
 * Immutable pair of a request id and a delay in milliseconds.
 */
package app.work.scheduling;

public final class WorkTiming {
    public final  long delayMillis ;

    public final int requestId;

    public WorkTiming(int requestId, long delayMillis) {
         this.requestId = requestId;
         this.delayMillis = delayMillis;
    }
}
