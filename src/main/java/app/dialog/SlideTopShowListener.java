/*
 * On show, gives a SingleButtonDialog the Slidetop animation when it has none, storing it through
 * bindAnimationType, and then applies whatever animation type the dialog holds.
 */
package app.dialog;

import android.content.DialogInterface;

import app.animation.AnimationType;

/**
 * 设置slideType
 * 应用动画
 */
public class SlideTopShowListener implements DialogInterface.OnShowListener {

    public final SingleButtonDialog dialog;

    public SlideTopShowListener(SingleButtonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        AnimationType animationType;
        // A type set before show is kept; only a missing one is replaced by the default.
        if (SingleButtonDialog.getAnimationType(dialog) == null) {
            animationType = AnimationType.Slidetop;
            SingleButtonDialog.bindAnimationType(this.dialog,
                    animationType);
        }
        SingleButtonDialog.applyAnimation(this.dialog,
                SingleButtonDialog.getAnimationType(dialog));
    }
}
