/*
 * Answers the two actions of an OpenNotificationSheet for LearnAIQuestionKnowledgeFragment.
 * Dismissing closes the fragment's tip popup, and confirming asks NotificationPermissionChecker to
 * open settings using the fragment's activity.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.LearnAIQuestionKnowledgeFragment;

import app.util.NotificationPermissionChecker;
import app.util.OpenNotificationSheet;

public class KnowledgeDialogCallbackListener implements OpenNotificationSheet.SheetListener {

    public final LearnAIQuestionKnowledgeFragment fragment;

    public KnowledgeDialogCallbackListener(LearnAIQuestionKnowledgeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.dismissTipPopup();
    }

    @Override
    public void onConfirm() {
        NotificationPermissionChecker.instance.openSettings(fragment.activity);
    }
}
