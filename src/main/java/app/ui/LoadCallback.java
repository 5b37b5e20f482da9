/*
 * Reports a load outcome through separate success and failure methods, without data.
 */
package app.ui;

public interface LoadCallback {
    void onFailure();
    void onSuccess();
}
