/*
 * Dagger module that exposes the ErrorView given at construction and wraps it in a new
 * DelegatePresenter whenever an OralContract is requested.
 */
package app.di;

import dagger.Provides;

import app.presenter.OralContract;
import app.presenter2.DelegatePresenter;
import app.core.speech.ErrorView;

@dagger.Module
public class OaModule {

    public ErrorView dataSource;

    public OaModule(ErrorView dataSource) {
        this.dataSource = dataSource;
    }

    @Provides
    public ErrorView provideDataSource() {
        return dataSource;
    }

    @Provides
    public OralContract provideJa(ErrorView dataSource) {
        return new DelegatePresenter(dataSource);
    }

}
