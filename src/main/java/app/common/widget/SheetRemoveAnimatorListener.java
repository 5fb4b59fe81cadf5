/*
 * When an animation ends, removes the sheet view from the FightSheet's root. It does so only while
 * a view with the fight_sheet_bg id can still be found under that root.
 */
package app.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.alvodex.stu.R;

public class SheetRemoveAnimatorListener extends AnimatorListenerAdapter {

    public final FightSheet sheet;

    public SheetRemoveAnimatorListener(FightSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (FightSheet.getRoot(sheet).findViewById(R.id.fight_sheet_bg) != null) {
            FightSheet.getRoot(sheet).removeView(FightSheet.getSheetView(sheet));
        }
    }
}
