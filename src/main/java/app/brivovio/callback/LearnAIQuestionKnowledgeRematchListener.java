/*
 * Handles the teacher-late dialog. Rematch marks the fragment as connecting, posts all three flags
 * as false, logs and reports the click, refreshes the teacher and then shows the teacher list.
 * Dismissing logs the exit and resets the fragment's status with a null argument.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.fragment.brivoVio.LearnAIQuestionKnowledgeBrivoVioFragment;

import app.util.EventTracker;
import app.util.TeacherLateDialog;

public class LearnAIQuestionKnowledgeRematchListener implements TeacherLateDialog.DialogListener {
    public final LearnAIQuestionKnowledgeBrivoVioFragment fragment;

    public LearnAIQuestionKnowledgeRematchListener(LearnAIQuestionKnowledgeBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRematch() {
        fragment.connecting = true;
        fragment.postFlags(false, false, false);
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
