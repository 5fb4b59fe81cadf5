/*
 * View contract with a single callback that shows a payment result string.
 */
package app.presenter;

public interface PayView2 {

    void showPayResult(String data);

}
