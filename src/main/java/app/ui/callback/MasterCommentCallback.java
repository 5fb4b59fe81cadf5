/*
 * Bridges EnglishNameDialog to MasterCommentActivity. Dismissing the dialog finishes the activity,
 * while confirming passes the name and body to the presenter's submitEnglishName.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.MasterCommentActivity;

import app.util.EnglishNameDialog;

public class MasterCommentCallback implements EnglishNameDialog.NameListener {
    public final MasterCommentActivity activity;

    public MasterCommentCallback(MasterCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismissed(String name) {
        activity.finish();
    }

    @Override
    public void onConfirmed(String name, String body) {
        activity.presenter.submitEnglishName(name, body);
    }
}
