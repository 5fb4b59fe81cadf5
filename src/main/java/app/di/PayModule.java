package app.di;

import app.api.PreferenceApi;
import app.presenter.PayCallback;
import app.presenter2.PreferencePresenter2;
import app.ui.contract.PreferenceView;
import dagger.Module;
import dagger.Provides;

@Module
public class PayModule {
    public PreferenceView view;

    public PayModule(PreferenceView view) {
        this.view = view;
    }

    @Provides
    public PayCallback providePayCallback(PreferenceView p0, PreferenceApi p1) {
        return new PreferencePresenter2(p0, p1);
    }

    @Provides
    public PreferenceView providePreferenceView() {
        return view;
    }
}
