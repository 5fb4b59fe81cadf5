package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 底部弹出面板出场动画结束时移除监听。
 *
 */
public class PopupRemoveListener extends AnimatorListenerAdapter {
    public final CitySelectSheet sheet;
    public PopupRemoveListener(CitySelectSheet sheet) {this.sheet = sheet;}

    @Override
    public void onAnimationEnd(Animator animation) {
        // Runs when the exit animation ends and detaches the sheet view from its container,
        // unless the sheet was shown again meanwhile.
        if (sheet.pendingRemove == this) {
            sheet.container.removeView(sheet.sheetView);
        }
    }
}
