/*
 * Dialog contract, extending no other interface, for messages, content, a resource id, tips,
 * success or failure, progress and dismissal.
 */
package app.ui.contract;

public interface DialogView2 {
    public void showMessage(String title, String msg);
    public void showContent(String content);
    public void showResource(String id);
    public void onTip(String text);
    public void dismiss();
    public void showSuccess();
    public void showFailure();
    public void showProgress();
    public void hideProgress();
}
