/*
 * Dagger module that binds the PlaceholderView given to its constructor. It also binds a
 * BaseCallbackView: a ModelPresenter built from that view and a ConfigHolder that another binding
 * must supply.
 */
package app.di;

import app.api.ConfigHolder;
import app.presenter.BaseCallbackView;
import app.presenter2.ModelPresenter;
import app.ui.contract.PlaceholderView;

import dagger.Module;
import dagger.Provides;

@Module
public class ReportModule {
    public PlaceholderView source;

    public ReportModule(PlaceholderView source) {
        this.source = source;
    }

    @Provides
    public PlaceholderView provideSource() {
        return source;
    }

    @Provides
    public BaseCallbackView provideReport(PlaceholderView resultView, ConfigHolder api) {
        return new ModelPresenter(resultView, api);
    }
}
