/*
 * Two void methods, one of them taking a long, with no parent interface.
 */
package app.presenter;

public interface StatusView {
    public void loadHistory(long time);
    public void onDestroy();
}
