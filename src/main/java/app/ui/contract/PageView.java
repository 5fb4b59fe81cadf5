/*
 * Extends ErrorView with a single callback for an empty page state.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

public interface PageView extends ErrorView {
    void showPageEmpty();
}
