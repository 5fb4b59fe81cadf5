/*
 * Event-tracking contract that displays an order from its discount rate, data and price.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface ChooseAccountPresenter extends EventTracker {

    void showOrder(String discount_rate, String data, String price);


}
