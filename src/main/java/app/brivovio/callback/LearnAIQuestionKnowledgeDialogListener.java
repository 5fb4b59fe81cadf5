/*
 * Handles the notification-permission sheet. Dismissing it lets the fragment enter the classroom,
 * while confirming opens the system settings through the permission checker, using the fragment's
 * activity.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.fragment.brivoVio.LearnAIQuestionKnowledgeBrivoVioFragment;

import app.util.NotificationPermissionChecker;
import app.util.OpenNotificationSheet;

public class LearnAIQuestionKnowledgeDialogListener implements OpenNotificationSheet.SheetListener {
    public final LearnAIQuestionKnowledgeBrivoVioFragment fragment;

    public LearnAIQuestionKnowledgeDialogListener(LearnAIQuestionKnowledgeBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.enterClassroom();
    }

    @Override
    public void onConfirm() {
        NotificationPermissionChecker.INSTANCE.openSettings(fragment.activity);
    }
}
