/*
 * Countdown callbacks for a minutes-and-seconds tick and for submit success or failure.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

public interface CountdownView extends ErrorView{
    public void onTick(int minute, int seconds);

    public void onSubmitSuccess();

    public void onSubmitFailed();
}
