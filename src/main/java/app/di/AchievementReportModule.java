/*
 * Dagger module that keeps the list view passed to its constructor and serves it as the
 * ListDataView binding. It answers AchievementContract requests with a new
 * AchievementReportPresenter built over that view and the injected ComboForecastInjectableB.
 */
package app.di;

import dagger.Module;
import dagger.Provides;

import app.presenter.AchievementContract;
import app.api.ComboForecastInjectableB;
import app.presenter2.AchievementReportPresenter;
import app.ui.contract.ListDataView;

@Module
public class AchievementReportModule {
    /**
     * provideListDataView returns this field unchanged, so every ListDataView injection from this
     * module gets the same object.
     */
    public ListDataView viewInstance;
    public AchievementReportModule(ListDataView viewInstance){
        this.viewInstance = viewInstance;
    }
    @Provides
    public ListDataView provideListDataView() {
        return viewInstance;
    }
    @Provides
    public AchievementContract provideAchievementContract(ListDataView mView, ComboForecastInjectableB mApi){
        return new AchievementReportPresenter(mView,mApi);
    }
}
