package app.di;

import app.api.ShareUrlApi;
import app.api.StudentRemoteApi;
import app.presenter.ReviewClassView;
import app.presenter.ShareManager;
import app.presenter2.AwardPresenter;
import app.presenter2.ShareTrackPresenter;
import app.ui.contract.ArticleView;
import app.ui.contract.ProgressView;
import com.alvodex.stu.ui.activity.LearnResultMircoOnlineActivity;
import dagger.Module;
import dagger.Provides;

@Module
public class ClassComponent {
    public LearnResultMircoOnlineActivity view;

    public ClassComponent(LearnResultMircoOnlineActivity view) {
        this.view = view;
    }

    @Provides
    public ShareManager provideLearnResultShareManager(ProgressView p0, ShareUrlApi p1) {
        return new ShareTrackPresenter(p0, p1);
    }

    @Provides
    public ArticleView provideReviewClassContract() {
        return view;
    }

    @Provides
    public StudentRemoteApi provideReviewClassApi() {
        return new StudentRemoteApi();
    }

    @Provides
    public ReviewClassView provideReviewClass(ArticleView p0, StudentRemoteApi p1) {
        return new AwardPresenter(p0, p1);
    }

    @Provides
    public ProgressView provideLearnResultShareContract() {
        return view;
    }

    @Provides
    public ShareUrlApi provideLearnResultBundle() {
        return new ShareUrlApi();
    }
}
