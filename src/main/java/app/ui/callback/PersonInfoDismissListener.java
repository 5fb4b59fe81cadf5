package app.ui.callback;

import android.widget.PopupWindow;

import com.alvodex.stu.ui.activity.PersonInfoActivity;

/**
 * Restores the window's opacity when the avatar popup closes.
 */
public class PersonInfoDismissListener implements PopupWindow.OnDismissListener {

    public final PersonInfoActivity activity;

    public PersonInfoDismissListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.setWindowAlpha(1f);
    }
}
