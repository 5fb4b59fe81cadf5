/*
 * Callback contract for cash show, hide and tip events, plus a result event carrying an
 * ExchangeCash.
 */
package app.presenter;

import com.alvodex.stu.model.ExchangeCash;

public interface CashCallback {
    void onCashShow();

    void onCashResult(ExchangeCash cash);

    void onCashHide();

    void showCashTip(String msg);
}
