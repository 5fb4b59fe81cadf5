package app.di;

import app.api.ClaimResultApiExt;
import app.presenter.ClaimView;
import app.presenter2.ShareRewardPresenter;
import app.ui.contract.ShareInfoView;
import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule3 {
    public ShareInfoView view;

    public ActivityModule3(ShareInfoView view) {
        this.view = view;
    }

    @Provides
    public ShareInfoView provideShareWithFriendView() {
        return view;
    }

    @Provides
    public ClaimView provideShareWithFriendPresenter(ShareInfoView p0, ClaimResultApiExt p1) {
        return new ShareRewardPresenter(p0, p1);
    }
}
