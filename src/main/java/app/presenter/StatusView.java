package app.presenter;

/**
 * This is not an EventTracker. The time is passed as a long with no declared unit.
 */
public interface StatusView {
    public void showStatusTime(long time);
    public void hideStatus();
}
