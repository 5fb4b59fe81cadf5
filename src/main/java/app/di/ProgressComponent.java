package app.di;

import app.api.SimpleHolder;
import app.presenter.RefreshCallback;
import app.presenter2.RankListPresenter;
import app.ui.contract.HistoryChartView;
import dagger.Module;
import dagger.Provides;

@Module
public class ProgressComponent {
    public HistoryChartView view;

    public ProgressComponent(HistoryChartView view) {
        this.view = view;
    }

    @Provides
    public HistoryChartView provideHistoryChartView() {
        return view;
    }

    @Provides
    public RefreshCallback provideRefreshCallback(HistoryChartView p0, SimpleHolder p1) {
        return new RankListPresenter(p0, p1);
    }
}
