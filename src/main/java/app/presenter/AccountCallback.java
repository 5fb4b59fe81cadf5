/*
 * Callback contract that adds an account-show event and a two-string account update to the
 * EventTracker methods.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface AccountCallback extends EventTracker {
    void onAccountShow();

    void updateAccountPair(String left, String right);
}
