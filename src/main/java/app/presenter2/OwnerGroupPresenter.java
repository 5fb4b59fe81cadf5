/*
 * Loads a group's members page by page from RecommendService for a TeacherDayView, sending the
 * reply to a HomeworkListCallback built with this presenter. Its static helpers give classes in
 * the package access to the view and to localized strings.
 */
package app.presenter2;

import com.alvodex.stu.model.Owner;

import app.core.speech.BasePresenter;
import app.ui.contract.TeacherDayView;
import app.api.RecommendService;
import app.presenter.ScheduleRecord;

public class OwnerGroupPresenter extends BasePresenter implements ScheduleRecord {
    public TeacherDayView view;
    public RecommendService client;

    public OwnerGroupPresenter(TeacherDayView view, RecommendService recommendApi) {
        this.view = view;
        this.client = recommendApi;
    }

    public static String getLabelString(OwnerGroupPresenter presenter, int resId) {
        return presenter.getString2(resId);
    }

    public static String getStringResource(OwnerGroupPresenter presenter, int resId) {
        return presenter.getString2(resId);
    }

    public static TeacherDayView getView(OwnerGroupPresenter presenter) {
        return presenter.view;
    }

    @Override
    public void loadMembers(Owner owner, int p) {
        view.showLoadingDialog("");
        // Sends the owner's group id and the caller's page number unchanged, with a fixed page
        // size of 12.
        client.loadRecommendDateInfoDetail(owner.getGroupId(), p, 12, new HomeworkListCallback(this));
    }

    static TeacherDayView viewOf(OwnerGroupPresenter p) {
        return p.view;
    }

    /**
     * These two resolve text through getString, while getLabelString and getStringResource use
     * getString2.
     */
    static String localizedString(OwnerGroupPresenter p, int resId) {
        return p.getString(resId);
    }

    static String localizedText(OwnerGroupPresenter p, int resId) {
        return p.getString(resId);
    }
}
