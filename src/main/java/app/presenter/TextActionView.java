/*
 * Three void methods, each taking one string, with no parent.
 */
package app.presenter;

public interface TextActionView {
    public void confirmOrder(String orderCode);
    public void queryOrder(String orderId);
    public void confirmInformation(String orderCode);
}
