/*
 * Click listener that only closes the PhotoChoicePopup it holds; it handles that popup's cancel
 * button.
 */
package app.common.widget.dialog;

import android.view.View;

/**
 * 点击后关闭弹窗
 *
 */

public class DismissOnClickListener implements View.OnClickListener {

    public final PhotoChoicePopup popup;

    public DismissOnClickListener(PhotoChoicePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
    }
}
