/*
 * EventTracker extension for login: a details string with a count, a done signal, a selection
 * toggle, a details and message pair, a tip and a limit result.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface LoginCallback extends EventTracker {
    void onLoginCount(String details,int count);
    void onLoginDone();

    void onLoginToggle(boolean isSelect);

    void showLoginPair(String details, String message);

    void showLoginTip(String result);

    void limitClaimResult(String msg);
}
