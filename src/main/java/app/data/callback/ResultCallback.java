/*
 * Callback pair that reports one result, as success or failure.
 */
package app.data.callback;

public interface ResultCallback {
    void onSuccess(ResultData resultData);
    void onFailure(ResultData resultData);
}
