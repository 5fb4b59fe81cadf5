package app.di;

import app.api.DerivedHolder;
import app.presenter.LimitCallback;
import app.presenter2.LimitClaimPresenter2;
import app.ui.contract.ClaimAwardView;
import dagger.Module;
import dagger.Provides;

@Module
public class AlvoDexModule {
    public ClaimAwardView view;

    public AlvoDexModule(ClaimAwardView view) {
        this.view = view;
    }

    @Provides
    public ClaimAwardView provideClaimView() {
        return view;
    }

    @Provides
    public LimitCallback provideLimitPresenter(ClaimAwardView p0, DerivedHolder p1) {
        return new LimitClaimPresenter2(p0, p1);
    }
}
