/*
 * Handles a student's request to add a teacher. It checks the network and shows a loading dialog
 * before each repository call, and hands the result to a callback that holds this presenter.
 * Before sending an application, it checks the message and rejects emoji or more than 64 units as
 * measured by StringU.length.
 */
package app.presenter2;

import cn.selvonia.commons.tools.StringU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;

import app.api.RelationshipRepository;
import app.core.speech.RealnamePresenter;
import app.presenter.SearchCallback;
import app.ui.contract.RelationshipView;

public class AddTeacherPresenter extends RealnamePresenter implements SearchCallback {

    private RelationshipView relationshipView;
    private RelationshipRepository model;

    public AddTeacherPresenter(RelationshipView view, RelationshipRepository model) {
        super(view);
        this.relationshipView = view;
        this.model = model;
    }

    @Override
    public void onSearchShow() {
        // When offline, only a tip is shown; no loading dialog appears and no request is made.
        if (!StudentApplication.checkNetwork()) {
            relationshipView.onTip(getString2(R.string.network_unavailable));
            return;
        }
        relationshipView.showLoadingDialog(getString2(R.string.loading));
        model.getRelationshipInviteList2(new RelationshipCallback(this));
    }

    @Override
    public void showSearchTip(String text) {
        // Delegates to the inherited modifyRealname; no network check happens here.
        modifyRealname(text);
    }


    @Override
    public void updateSearchPair(String teacherId, String prof) {
        if (!StudentApplication.checkNetwork()) {
            relationshipView.onTip(getString2(R.string.network_unavailable));
            return;
        }
        // The checks run in order (network, emoji, length), so only the first failing rule's tip
        // is shown. A 65-unit message with emoji gets the emoji tip.
        if (StringU.containEmoji(prof)) {
            relationshipView.onTip(getString2(R.string.tip_add_teacher_message_invalid));
            return;
        }
        if (StringU.length(prof) > 64) {
            relationshipView.onTip(getString2(R.string.tip_add_teacher_message_length));
            return;
        }
        // The relationship list is emptied before the loading dialog appears, so the old list is
        // gone even if the request later fails.
        relationshipView.showRelationshipEmpty();
        relationshipView.showLoadingDialog(getString2(R.string.sending_apply));
        model.sendTeacherApply2(teacherId, prof, new MessageCallback(this));
    }

    /**
     * A static, package-private accessor that lets other classes in this package reach the private
     * view field.
     */
    static RelationshipView getView(AddTeacherPresenter p) {
        return p.relationshipView;
    }
}
