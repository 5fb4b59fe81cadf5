/*
 * Extends ErrorView with callbacks that show a hint string or a retry option.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

public interface HintView2 extends ErrorView{
    void showHint(String hint);

    void showRetry();
}
