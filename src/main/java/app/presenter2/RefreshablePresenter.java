/*
 * Reacts to a list being shown or hidden by loading course data through the injected
 * RecommendRepository. onListShow checks the network first and shows an unavailable tip when
 * offline. Otherwise it shows a loading dialog and requests the course catalog. onListHide returns
 * silently when offline, and otherwise requests the learned recommendations without any dialog.
 */
package app.presenter2;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;

import app.api.RecommendRepository;
import app.core.speech.BasePresenter;
import app.presenter.ListCallback;
import app.ui.contract.RecommendCourseView;

public class RefreshablePresenter extends BasePresenter implements ListCallback {

    public RecommendCourseView view;
    public RecommendRepository model;

    public RefreshablePresenter(RecommendCourseView view, RecommendRepository model) {
        this.view = view;
        this.model = model;
    }


    @Override
    public void onListShow() {
        if (!StudentApplication.checkNetwork()) {
            // When offline, no dialog is shown and no request is made.
            view.onTip(getResourceMessage(R.string.network_unavailable));
        } else {
            view.showLoadingDialog(getResourceMessage(R.string.loading));
            model.loadCourseCatalog(new CourseCatalogCallback(this));
        }
    }

    @Override
    public void onListHide() {
        if (!StudentApplication.checkNetwork())
            return;
        // No loading dialog here, unlike onListShow.
        model.getRecommendLearned(new RecommendCallback(this));
    }
}
