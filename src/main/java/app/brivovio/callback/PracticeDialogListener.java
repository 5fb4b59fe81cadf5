/*
 * Handles the two buttons of a teacher-late dialog for the open-question fragment and logs each
 * tap. Rematch finishes the current share, reports the click and then resets sharing; dismiss
 * resets the fragment status only while its activity is alive.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.fragment.brivoVio.LearnOpenQuestionBrivoVioFragment;

import app.util.EventTracker;
import app.util.TeacherLateDialog;

public class PracticeDialogListener implements TeacherLateDialog.DialogListener {
    public final LearnOpenQuestionBrivoVioFragment fragment;

    public PracticeDialogListener(LearnOpenQuestionBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRematch() {
        EventTracker.reportDebug("学生点击重新匹配按钮");
        fragment.finishShare();
        EventTracker.reportButtonClick("rematch_5mcourse", "course");
        fragment.resetShare();
    }

    @Override
    public void onDismiss() {
        if (!fragment.isActivityAlive()) {
            return;
        }
        EventTracker.reportDebug("学生点击退出练习按钮");
        fragment.resetStatus(null);
    }
}
