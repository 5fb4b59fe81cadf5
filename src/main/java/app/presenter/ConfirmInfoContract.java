package app.presenter;

/**
 * This is not an EventTracker. Both callbacks take a single string.
 */
public interface ConfirmInfoContract {
    public void showConfirmInfo(String reviewStuActive);
    public void showConfirmError(String m);
}
