package app.presenter;

import app.core.speech.EventTracker;

public interface OrdersCompletePresenter extends EventTracker {
    public void completeOrder(int offset, int limit);
}
