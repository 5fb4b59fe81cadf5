/*
 * ErrorView callbacks that show a prompt message and hide it again.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

public interface PromptView extends ErrorView {
    public void showPrompt(String message);

    public void hidePrompt();
}
