/*
 * Accepts an InitCallback for registration; implementations decide when it runs.
 */
package app.callback;

public interface SdkInitRegistrar {
    void registerCallback(InitCallback callback);
}
