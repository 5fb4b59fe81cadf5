/*
 * Dagger module that supplies the RetryView given at construction and a new PreferenceApi on each
 * request. It also provides a PageLoadPresenter built from both, exposed as the ProgressView type
 * from app.presenter.
 */
package app.di;

import app.api.PreferenceApi;
import app.presenter.ProgressView;
import app.presenter2.PageLoadPresenter;
import app.ui.contract.RetryView;
import dagger.Module;
import dagger.Provides;

@Module
public class PageLoadModule {
    public RetryView view;

    public PageLoadModule(RetryView view) {
        this.view = view;
    }

    @Provides
    public ProgressView providePresenter(RetryView view ,
                                         PreferenceApi preferenceApi){
        return new PageLoadPresenter(view, preferenceApi);
    }

    @Provides
    public RetryView getView() {
        return view;
    }

    @Provides
    public PreferenceApi providePreferenceApi(){
        return new PreferenceApi();
    }
}
