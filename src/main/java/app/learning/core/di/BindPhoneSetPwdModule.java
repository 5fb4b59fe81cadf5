package app.learning.core.di;

import app.api.ApiStub;
import app.presenter.ProfileCallback;
import app.presenter2.SessionPresenter;
import app.ui.contract.EmptyTargetView;
import dagger.Module;
import dagger.Provides;

@Module
public class BindPhoneSetPwdModule {
    public EmptyTargetView view;

    public BindPhoneSetPwdModule(EmptyTargetView view) {
        this.view = view;
    }

    @Provides
    public EmptyTargetView provideEmptyTargetView() {
        return view;
    }

    @Provides
    public ProfileCallback provideProfileCallback(EmptyTargetView v, ApiStub apiStub) {
        return new SessionPresenter(v, apiStub);
    }

    @Provides
    public ApiStub provideApiStub() {
        return new ApiStub();
    }
}
