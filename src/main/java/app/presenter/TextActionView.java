package app.presenter;

/**
 * This is not an EventTracker. All three callbacks take one string.
 */
public interface TextActionView {
    public void showTextTip(String tag);
    public void showTextError(String tag);
    public void showTextAction(String tag);
}
