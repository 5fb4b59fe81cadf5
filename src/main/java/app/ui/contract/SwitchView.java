/*
 * ErrorView callbacks to set a task-stopped flag and to continue with a boxed Boolean that may be
 * null.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

public interface SwitchView extends ErrorView {
    public void setTaskStopped(boolean stopTask);

    public void onContinue(Boolean goAhead);
}
