/*
 * Dagger module that returns the EmptyTargetView it was built with and creates an ApiStub on each
 * request. It combines both into a SessionPresenter bound as ProfileCallback.
 */
package app.di;

import dagger.Module;
import dagger.Provides;

import app.api.ApiStub;
import app.presenter.ProfileCallback;
import app.presenter2.SessionPresenter;
import app.ui.contract.EmptyTargetView;

@Module
public class EmptyTargetModule {


    public EmptyTargetView view;

    public EmptyTargetModule(EmptyTargetView view) {
        this.view = view;
    }

    /**
     * Both parameters are resolved from this module's own two provider methods.
     */
    @Provides
    public ProfileCallback provideProfileCallback(EmptyTargetView view, ApiStub apiStub) {
        return new SessionPresenter(view, apiStub);
    }

    @Provides
    public EmptyTargetView provideEmptyTargetView() {
        return view;
    }

    @Provides
    public ApiStub provideApiStub() {
        return new ApiStub();
    }
}
