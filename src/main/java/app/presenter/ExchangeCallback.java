/*
 * Callback contract for an exchange screen: an eight-argument data event ending with an int
 * isFinish, a limit message, and cancel and done events.
 */
package app.presenter;

public interface ExchangeCallback {
    void onExchangeData(String icon, String iconText,
                        String code, String status,
                        String time, String coin,
                        String title, int isFinish);

    void limitClaimResult(String msg);

    void onExchangeCancel();

    void onExchangeDone();
}
