/*
 * Extends HintView with callbacks for a notice message and a warning message.
 */
package app.ui.contract;

public interface NoticeView extends HintView {
    void showNotice(String msg);

    void showWarning(String msg);
}
