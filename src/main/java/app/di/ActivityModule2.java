package app.di;

import app.presenter.RetryView;
import app.presenter2.HomeStatsPresenter;
import app.ui.contract.GridView2;
import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule2 {
    public GridView2 view;

    public ActivityModule2(GridView2 view) {
        this.view = view;
    }

    @Provides
    public GridView2 provideReceiveLoadingDialog() {
        return view;
    }

    @Provides
    public RetryView provideWordCount(GridView2 p0) {
        return new HomeStatsPresenter(p0);
    }
}
