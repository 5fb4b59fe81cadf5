package app.ui.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.alvodex.stu.ui.fragment.FindTeacherFragment;

/**
 * Once the search bar has slid up, the keyboard opens on the input with its cursor shown.
 */
public class FindTeacherAnimatorListener extends AnimatorListenerAdapter {
    public final FindTeacherFragment fragment;

    public FindTeacherAnimatorListener(FindTeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!fragment.isActivityAlive() || fragment.etInputTeacher == null) return;
        fragment.etInputTeacher.setCursorVisible(true);
        fragment.etInputTeacher.requestFocus();
        if (fragment.inputMethodManager != null) {
            fragment.inputMethodManager.showSoftInput(fragment.etInputTeacher, 0);
        }
    }
}
