/*
 * On show, makes the SlideDialog's inner layout visible, falls back to the Slidetop animation when
 * no slide type was set (storing that choice), and starts the slide on the panel.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.View;

import app.animation.AnimationType;

/**
 * 启用动画
 */
public class SlideDialogShowListener implements DialogInterface.OnShowListener {

    public final SlideDialog dialog;

    public SlideDialogShowListener(SlideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        SlideDialog.getDlgLayout(dialog).setVisibility(View.VISIBLE);
        // A stored default persists, so later shows skip this branch.
        if (SlideDialog.getSlideType(dialog) == null) {
            AnimationType animationType = AnimationType.Slidetop;
            SlideDialog.assignSlideType(
                    dialog, animationType);
        }
        SlideDialog.applySlideType(dialog,
                SlideDialog.getSlideType(dialog));
    }
}
