/*
 * Extends EventTracker with two void methods, each taking a single string.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface BalanceView extends EventTracker{
    public void getPaymentWay(String params);
    public void getTotalBalance(String params);
}
