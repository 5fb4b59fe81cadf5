/*
 * On confirm, reads the wheel's first selected position and adds one, so position 0 becomes count
 * 1. It then passes that count to the popup's listener and closes the popup.
 */
package app.common.widget.dialog;

import android.view.View;

/**
 * 确认的监听
 *
 */

public class ChangeCourseConfirmListener implements View.OnClickListener {

    public final ChangeCourseCountPopup popup;

    public ChangeCourseConfirmListener(ChangeCourseCountPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        int[] selected = ChangeCourseCountPopup.getWheelPicker(popup).getSelectedPositions();
        ChangeCourseCountPopup.getCountListener(popup).onCountChanged(selected[0]+1);
        popup.dismiss();
    }
}
