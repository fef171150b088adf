/*
 * Declares an empty public interface that has no methods or constants.
 */
package app.track.contract;

public interface EventContract {
}
