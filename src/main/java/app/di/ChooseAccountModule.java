package app.di;

import app.api.SignupApi;
import app.presenter.ChooseAccountPresenter;
import app.presenter2.PreferencePresenter;
import app.ui.contract.PageStateView;
import dagger.Module;
import dagger.Provides;

@Module
public class ChooseAccountModule {
    public PageStateView view;

    public ChooseAccountModule(PageStateView view) {
        this.view = view;
    }

    @Provides
    public PageStateView provideChooseAccountView() {
        return view;
    }

    @Provides
    public SignupApi provideChooseAccountApi() {
        return new SignupApi();
    }

    @Provides
    public ChooseAccountPresenter provideChooseAccountPresenter(PageStateView p0, SignupApi p1) {
        return new PreferencePresenter(p0, p1);
    }
}
