package app.di;

import app.api.PreferenceApi;
import app.presenter2.PageLoadPresenter;
import app.ui.contract.RetryView;
import app.presenter.ProgressView;
import dagger.Module;
import dagger.Provides;

@Module
public class RetryModule {
    public RetryView view;

    public RetryModule(RetryView view) {
        this.view = view;
    }

    @Provides
    public RetryView provideRetryView() {
        return view;
    }

    @Provides
    public ProgressView provideProgressView(RetryView p0, PreferenceApi p1) {
        return new PageLoadPresenter(p0, p1);
    }
}
