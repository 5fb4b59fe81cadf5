/*
 * Requests a combo forecast for an achievement report when the network is up, showing a loading
 * dialog first and handing the response to a TermCourseCallback3 built around this presenter.
 */
package app.presenter2;

import com.alvodex.stu.StudentApplication;

import app.api.ComboForecastInjectableB;
import app.core.speech.BasePresenter;
import app.presenter.AchievementContract;
import app.ui.contract.ListDataView;

public class AchievementReportPresenter extends BasePresenter implements AchievementContract {

    public ListDataView view;
    public ComboForecastInjectableB repository;

    public AchievementReportPresenter(ListDataView view, ComboForecastInjectableB repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void reportAchievement(long comboId, String inMonth) {
        // With no network the method returns at once: no dialog, no tip and no request.
        if (!StudentApplication.isNetworkAvailable()) {
            return;
        }
        view.showLoadingDialog("");
        repository.getComboForecast(comboId, inMonth, new TermCourseCallback3(this));
    }
}
