/*
 * When the loading dialog is shown, it falls back to the SlideCenter animation if none was chosen,
 * stores that choice on the dialog, and then starts the animation.
 */
package app.dialog;

import android.content.DialogInterface;

import com.alvodex.stu.views.dialog.LoadingDialog;

import app.animation.AnimationType;

/**
 * 未设置动画时默认使用 AnimationType.SlideCenter
 */
public class LoadingDialogShowListener implements DialogInterface.OnShowListener {
    public final LoadingDialog dialog;

    public LoadingDialogShowListener(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // The default is written back, so later shows find it set and skip this branch.
        if (LoadingDialog.getAnimationHolder(dialog) == null) {
            AnimationType animationType = AnimationType.SlideCenter;
            LoadingDialog.setAnimationHolder(dialog, animationType);
        }
        LoadingDialog.startAnimator(dialog,
                LoadingDialog.getAnimationHolder(dialog));
    }
}
