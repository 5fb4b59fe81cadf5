/*
 * Handles the teacher-late dialog for LearnAIQuestionKnowledgeFragment. Rematch sets
 * connectPending first, then posts an update event, refreshes the teacher and shows the teacher
 * list, with debug and click tracking in between. Dismiss only logs and resets the fragment's
 * status.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.LearnAIQuestionKnowledgeFragment;

import app.util.EventTracker;
import app.util.TeacherLateDialog;

public class ReMatchListener implements TeacherLateDialog.DialogListener {
    public final LearnAIQuestionKnowledgeFragment fragment;

    public ReMatchListener(LearnAIQuestionKnowledgeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRematch() {
        fragment.connectPending = true;
        fragment.postUpdateEvent(false, false, false);
        EventTracker.reportDebug("学生点击重新匹配按钮");
        fragment.refreshTeacher();
        EventTracker.reportButtonClick("rematch_5mcourse", "course");
        fragment.showTeacherList();
    }

    @Override
    public void onDismiss() {
        EventTracker.reportDebug("学生点击退出练习按钮");
        fragment.resetStatus(null);
    }
}
