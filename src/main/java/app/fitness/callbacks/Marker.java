/*
 * Declares no members, so implementing it adds no methods.
 */
package app.fitness.callbacks;

public interface Marker {
}
