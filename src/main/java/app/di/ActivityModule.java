/*
 * Supplies a Dagger graph with the UpdateView given at construction, a fresh AssetApi per request,
 * and a VersionPresenter wired from those two.
 */
package app.di;

import dagger.Provides;

import app.api.AssetApi;
import app.presenter.UpdateCallback;
import app.presenter2.VersionPresenter;
import app.ui.contract.UpdateView;

@dagger.Module
public class ActivityModule {
    public UpdateView activity;

    public ActivityModule(UpdateView activity) {
        this.activity = activity;
    }

    @Provides
    public AssetApi provideQa() {
        return new AssetApi();
    }

    @Provides
    public UpdateView provideUpdateView() {
        return activity;
    }

    @Provides
    public UpdateCallback provideZa(UpdateView view, AssetApi api) {
        return new VersionPresenter(view, api);
    }

}
