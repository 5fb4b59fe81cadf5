package app.di;

import app.api.AchievementApi;
import app.api.ShareUrlApi;
import app.presenter.ShareDataView;
import app.presenter.ShareManager;
import app.presenter2.AchievementPresenter2;
import app.presenter2.ShareTrackPresenter;
import app.ui.contract.ProgressView;
import app.ui.contract.ShareClaimView;
import com.alvodex.stu.ui.fragment.LearnResultAchievementFragment;
import dagger.Module;
import dagger.Provides;

@Module
public class LearnResultAchievementModule {
    public LearnResultAchievementFragment view;

    public LearnResultAchievementModule(LearnResultAchievementFragment view) {
        this.view = view;
    }

    @Provides
    public ShareDataView provideAchievementPresenter(ShareClaimView p0, AchievementApi p1) {
        return new AchievementPresenter2(p0, p1);
    }

    @Provides
    public ProgressView provideAchievementShareView() {
        return view;
    }

    @Provides
    public ShareManager provideAchievementShareManager(ProgressView p0, ShareUrlApi p1) {
        return new ShareTrackPresenter(p0, p1);
    }

    @Provides
    public ShareClaimView provideAchievementView() {
        return view;
    }

    @Provides
    public ShareUrlApi provideAchievementShareModel() {
        return new ShareUrlApi();
    }
}
