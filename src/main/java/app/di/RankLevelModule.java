package app.di;

import app.api.AchievementHomeApi;
import app.presenter.UserCallback;
import app.presenter2.RankCoursePresenter;
import app.ui.contract.ChartView;
import dagger.Module;
import dagger.Provides;

@Module
public class RankLevelModule {
    public ChartView view;

    public RankLevelModule(ChartView view) {
        this.view = view;
    }

    @Provides
    public ChartView provideChartView() {
        return view;
    }

    @Provides
    public UserCallback provideRankLevelPresenter(ChartView p0, AchievementHomeApi p1) {
        return new RankCoursePresenter(p0, p1);
    }
}
