/*
 * Extends ErrorView, with one callback that displays a message string.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

public interface MessageView extends ErrorView {
    void showMessage(String message);
}
