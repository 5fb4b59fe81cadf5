/*
 * Analysis screen contract that extends ErrorView. It sets a level from a surpass count, toggles
 * loading, shows an empty state and reports release success or failure.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

public interface AnalysisView extends ErrorView {
    void setAnalysisLevel(int surpassCount);
    void showAnalysisLoading();
    void hideAnalysisLoading();
    void showAnalysisEmpty();
    void onReleaseSuccess();
    void onReleaseFailure();
}
