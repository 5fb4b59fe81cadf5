package app.presenter;

import app.core.speech.EventTracker;

/**
 * Both callbacks take a single string.
 */
public interface ExchangeView extends EventTracker {
    public void showExchange(String params);
    public void showExchangeResult(String params);
}
