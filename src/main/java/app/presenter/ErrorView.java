/*
 * View contract with two channels for user messages, a warning and an error.
 */
package app.presenter;

public interface ErrorView {
    void showWarning(String msg);

    void showError(String msg);
}
