/*
 * Extends ErrorView with callbacks that show and hide a progress indicator.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

public interface OrderStatusView extends ErrorView {


    void showProgress();

    void hideProgress();
}
