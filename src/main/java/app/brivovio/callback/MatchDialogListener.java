/*
 * Handles the two choices of a teacher-late dialog on an AI question video page. Rematch logs
 * debug and click events and calls finishWork and then resetWork, in that order. Dismiss logs an
 * event and resets the page status with a null argument.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.fragment.brivoVio.LearnAIQuestionKnowledgeVideoBrivoVioFragment;

import app.util.EventTracker;
import app.util.TeacherLateDialog;

public class MatchDialogListener implements TeacherLateDialog.DialogListener {
    public final LearnAIQuestionKnowledgeVideoBrivoVioFragment fragment;
    public MatchDialogListener(final LearnAIQuestionKnowledgeVideoBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRematch() {
        EventTracker.reportDebug("学生点击重新匹配按钮");
        fragment.finishWork();
        EventTracker.reportButtonClick("rematch_5mcourse", "course");
        fragment.resetWork();
    }

    @Override
    public void onDismiss() {
        EventTracker.reportDebug("学生点击退出练习按钮");
        fragment.resetStatus(null);
    }
}
