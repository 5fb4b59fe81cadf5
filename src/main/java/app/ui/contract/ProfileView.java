/*
 * Profile contract that extends ErrorView. It sets a field by id and value, and has loading and
 * error-message callbacks.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

public interface ProfileView extends ErrorView {
    void showProfileField(String id, String value);

    void showProfileLoading();

    void showProfileError(String message);

    void hideProfileLoading();
}
