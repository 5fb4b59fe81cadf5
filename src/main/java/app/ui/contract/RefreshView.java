/*
 * Extends ErrorView, with a single onRefresh callback that takes no arguments.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

public interface RefreshView extends ErrorView {
    void onRefresh();
}
