/*
 * Extends ErrorView with callbacks that show a spinner, set a page index and show a message.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

public interface SpinnerView extends ErrorView {
    void showSpinner();

    void setPageIndex(int index);

    void showMessage(String msg);
}
