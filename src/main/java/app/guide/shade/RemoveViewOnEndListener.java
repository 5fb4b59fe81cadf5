/*
 * Animator listener that, when the hide slide ends, removes the dialog's sheet from the content
 * view through the dialog's static accessors.
 */
package app.guide.shade;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class RemoveViewOnEndListener extends AnimatorListenerAdapter {

	public final IntelligentTipsDialog dialog;

	public RemoveViewOnEndListener(IntelligentTipsDialog dialog) {
		this.dialog = dialog;
	}
	
    @Override
    public void onAnimationEnd(Animator animation) {
    	IntelligentTipsDialog.getParentView(dialog).removeView(IntelligentTipsDialog.getTipsView(dialog));
    }
}
