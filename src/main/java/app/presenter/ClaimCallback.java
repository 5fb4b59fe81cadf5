/*
 * Callback contract for a claim screen: one eight-argument data event, a limit result message and
 * a back event.
 */
package app.presenter;

public interface ClaimCallback {
    void onClaimData(String code, String icon,
                     String iconText, String title,
                     String time, String bottom,
                     String dday, int leftDay);

    void limitClaimResult(String msg);

    void onBack();

}
