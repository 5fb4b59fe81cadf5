package app.ui.listener;

import com.alvodex.stu.ui.fragment.LearnOpenQuestionFragment;

import app.util.EventTracker;
import app.util.TeacherLateDialog;

public class LearnOpenQuestionDialogListener implements TeacherLateDialog.DialogListener {
    public final LearnOpenQuestionFragment fragment;

    public LearnOpenQuestionDialogListener(LearnOpenQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRematch() {
        // The running poll is stopped before the queue is joined again.
        EventTracker.reportDebug("学生点击重新匹配按钮");
        fragment.refreshShare();
        EventTracker.reportButtonClick("rematch_5mcourse", "course");
        fragment.showShareList();
    }

    @Override
    public void onDismiss() {
        EventTracker.reportDebug("学生点击退出练习按钮");
        fragment.resetStatus(null);
    }
}
