/*
 * Redeems a code against a course by asking the model for a combo forecast, with the reply handled
 * by TermCourseCallback4.
 */
package app.presenter2;

import com.alvodex.stu.StudentApplication;

import app.api.ComboForecastInjectableC;
import app.core.speech.BasePresenter;
import app.presenter.VipMemberThirdPresenter;
import app.ui.contract.RecordListView;

public class ExchangePresenter extends BasePresenter implements VipMemberThirdPresenter {
    private ComboForecastInjectableC model;
    RecordListView view;

    public ExchangePresenter(RecordListView view, ComboForecastInjectableC model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void redeem(long courseId, String code) {
        // Offline, the method returns with no tip and no loading dialog.
        if (!StudentApplication.checkNetwork())
            return;
        view.showLoadingDialog("");
        model.getComboForecast(courseId, code, new TermCourseCallback4(this));
    }
}
