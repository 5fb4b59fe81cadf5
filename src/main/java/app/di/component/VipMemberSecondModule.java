package app.di.component;

import app.api.ComboForecastInjectableB;
import app.presenter.AchievementContract;
import app.presenter2.AchievementReportPresenter;
import app.ui.contract.ListDataView;
import dagger.Module;
import dagger.Provides;

@Module
public class VipMemberSecondModule {
    public ListDataView view;

    public VipMemberSecondModule(ListDataView view) {
        this.view = view;
    }

    @Provides
    public ListDataView provideListDataView() {
        return view;
    }

    @Provides
    public AchievementContract provideAchievementPresenter(ListDataView p0, ComboForecastInjectableB p1) {
        return new AchievementReportPresenter(p0, p1);
    }
}
