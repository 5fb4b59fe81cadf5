package app.di;

import app.api.MemberTryoutApi;
import app.presenter.VisibleCallback;
import app.presenter2.ClaimPresenter2;
import app.ui.contract.MemberTryoutView;
import dagger.Module;
import dagger.Provides;

@Module
public class GiveMemberModule {
    public MemberTryoutView view;

    public GiveMemberModule(MemberTryoutView view) {
        this.view = view;
    }

    @Provides
    public MemberTryoutView provideMemberTryoutView() {
        return view;
    }

    @Provides
    public VisibleCallback provideVisiblePresenter(MemberTryoutView p0, MemberTryoutApi p1) {
        return new ClaimPresenter2(p0, p1);
    }
}
