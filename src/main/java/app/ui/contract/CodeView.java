/*
 * Verification code contract that extends ErrorView, with callbacks for a sent code and for a code
 * error.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

public interface CodeView extends ErrorView {
    void showCodeSent();
    void showCodeError();
}
