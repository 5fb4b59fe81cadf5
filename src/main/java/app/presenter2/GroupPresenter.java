/*
 * Presenter for the owner page. loadGroups shows a loading dialog and starts the recommend-teacher
 * request. GroupsCallback then uses the static helpers here to reach the view and strings, and it
 * hides the dialog.
 */
package app.presenter2;

import app.api.RecommendService;
import app.core.speech.BasePresenter;
import app.presenter.StudyRecord;
import app.ui.contract.OwnerPageView;

public class GroupPresenter extends BasePresenter implements StudyRecord {

    public OwnerPageView view;
    public RecommendService model;

    public GroupPresenter(OwnerPageView view, RecommendService model) {
        this.view = view;
        this.model = model;
    }

    public static String getString(GroupPresenter presenter, int resId) {
        return presenter.getString(resId);
    }

    @Override
    public void loadGroups() {
        view.showLoadingDialog("");
        model.loadRecommendTeacher(new GroupsCallback(this));
    }

    public static OwnerPageView getView(GroupPresenter presenter) {
        return presenter.view;
    }
}
