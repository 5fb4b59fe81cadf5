/*
 * Standalone confirm-or-cancel callback pair with no arguments.
 */
package app.ui.contract;

public interface TwoActionCallback {
    public void onConfirm();

    public void onCancel();
}
