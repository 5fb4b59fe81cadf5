/*
 * Dagger module keeping the PreferenceView handed to its constructor. It offers that view, a newly
 * constructed PreferenceApi, and, as the PayCallback binding, a PreferencePresenter2 built from
 * the two, whose parameters Dagger supplies from the first two methods.
 */
package app.di;

import app.api.PreferenceApi;
import app.presenter.PayCallback;
import app.presenter2.PreferencePresenter2;
import app.ui.contract.PreferenceView;
import dagger.Module;
import dagger.Provides;

@Module
public class PreferenceModule {
    public PreferenceView preferenceView;

    public PreferenceModule(PreferenceView preferenceView) {
        this.preferenceView = preferenceView;
    }

    @Provides
    public PreferenceView providePreferenceView() {
        return preferenceView;
    }

    @Provides
    public PreferenceApi providePreferenceApi() {
        return new PreferenceApi();
    }

    @Provides
    public PayCallback providePayCallback(PreferenceView preferenceView, PreferenceApi preferenceApi) {
        return new PreferencePresenter2(preferenceView, preferenceApi);
    }
}
