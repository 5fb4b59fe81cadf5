package app.di;

import app.api.CoinChangeCourseRepository;
import app.presenter.OrderCallback;
import app.presenter2.ExchangePresenter2;
import app.ui.contract.ComboView;
import dagger.Module;
import dagger.Provides;

@Module
public class ScheduleIntroduceModule {
    public ComboView view;

    public ScheduleIntroduceModule(ComboView view) {
        this.view = view;
    }

    @Provides
    public ComboView provideScheduleIntroduceView() {
        return view;
    }

    @Provides
    public OrderCallback provideScheduleIntroducePresenter(ComboView p0, CoinChangeCourseRepository p1) {
        return new ExchangePresenter2(p0, p1);
    }
}
