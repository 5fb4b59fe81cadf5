/*
 * Runs when RecordCoinView's 2000 ms slide ends and sets the result layout GONE. The layout then
 * stays hidden and takes no space until the next showRecordResult makes it visible.
 */
package app.common.widget;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

public class RecordHideListener extends AnimatorListenerAdapter {
    public final RecordCoinView view;

    public RecordHideListener(RecordCoinView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (view.resultLayout != null) {
            view.resultLayout.setVisibility(View.GONE);
        }
    }

}
