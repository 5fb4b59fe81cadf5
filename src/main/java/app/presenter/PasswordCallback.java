/*
 * EventTracker extension with one method taking the new, confirmation and old password strings, in
 * that order.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface PasswordCallback extends EventTracker {
    void changePassword(String newPassword, String confirmPassword, String oldPassword);
}
