/*
 * Reacts to the late-teacher dialog. Rematch logs the click, refreshes the work and shows the work
 * list again; dismiss logs the exit and resets the fragment's status with a null argument.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.LearnAIQuestionKnowledgeVideoFragment;

import app.util.EventTracker;
import app.util.TeacherLateDialog;

public class LearnAiRematchListener implements TeacherLateDialog.DialogListener {
    public final LearnAIQuestionKnowledgeVideoFragment fragment;

    public LearnAiRematchListener(LearnAIQuestionKnowledgeVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRematch() {
        EventTracker.reportDebug("学生点击重新匹配按钮");
        fragment.refreshWork();
        EventTracker.reportButtonClick("rematch_5mcourse","course");
        fragment.showWorkList();
    }

    @Override
    public void onDismiss() {
        EventTracker.reportDebug("学生点击退出练习按钮");
        fragment.resetStatus(null);
    }
}
