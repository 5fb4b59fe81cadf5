package app.presenter;

import app.util.TreasureBoxDialog;

/**
 * This is not an EventTracker. showPayShare takes three strings before the dialog.
 */
public interface PayShareView {
    public void showPayShare(String name, String desc, String url, TreasureBoxDialog dialog);
    public void directClaimResult(String medalId);
    public void showPayShareLoading();
    public void hidePayShare();
}
