package app.di;

import app.ui.contract.ChartView;
import dagger.Module;
import dagger.Provides;

@Module
public class ChartModule {
    public ChartView view;

    public ChartModule(ChartView view) {
        this.view = view;
    }

    @Provides
    public ChartView provideChartView() {
        return view;
    }
}
