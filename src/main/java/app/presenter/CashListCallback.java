/*
 * EventTracker extension with one event that hands an ExchangeCash list item to the implementer.
 */
package app.presenter;

import app.core.speech.EventTracker;

import com.alvodex.stu.model.ExchangeCash;

public interface CashListCallback extends EventTracker {
    void onCashListItem(ExchangeCash exchangeCash);
}
