/*
 * Presenter for a national report screen. loadItems requests the international-abroad learn
 * report, and refresh shows a loading dialog and then requests the report outline; each request
 * gets a callback built around this presenter, which reaches the view through getView.
 */
package app.presenter2;

import app.api.LearnReportService;
import app.core.speech.BasePresenter;
import app.presenter.ListContract;
import app.ui.contract.NationalReportView;

public class ListPresenter3  extends BasePresenter implements ListContract {
    public NationalReportView view;
    public LearnReportService repository;

    public ListPresenter3(NationalReportView view) {
        this.view = view;
        repository = new LearnReportService();
    }

    // 供回调类访问
    public static NationalReportView getView(ListPresenter3 presenter) {
        return presenter.view;
    }

    @Override
    public void loadItems() {
        repository.loadLearnReportInternationalAbroad(new CourseListCallback3(this));
    }

    @Override
    public void refresh() {
        view.showLoadingDialog("");
        repository.loadLearnReportOutline(new NationalReportCallback(this));
    }

}
