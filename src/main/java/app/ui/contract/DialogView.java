/*
 * Dialog contract that extends ErrorView. It shows the dialog and sets its title.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

public interface DialogView extends ErrorView {
    void showDialog();

    void setDialogTitle(String title);
}
