package app.dialog;

import android.content.DialogInterface;

import app.animation.AnimationType;

/**
 * Plays the gold dialog's entry animation on each show; with no type set, Slidetop is used and kept.
 */
public class AnimateOnShowListener implements DialogInterface.OnShowListener {
    public final BuyGoldDialog dialog;

    public AnimateOnShowListener(BuyGoldDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        if (BuyGoldDialog.getAnimationType(dialog) == null) {
            BuyGoldDialog.assignAnimationType(dialog, AnimationType.Slidetop);
        }
        BuyGoldDialog.playAnimationOf(dialog, BuyGoldDialog.getAnimationType(dialog));
    }
}
