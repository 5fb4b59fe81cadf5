package app.di.factory;

import app.api.ShareUrlApi;
import app.presenter.CourseSelectView;
import app.presenter.ShareManager;
import app.presenter2.KindergartenCoursePresenter;
import app.presenter2.ShareTrackPresenter;
import app.ui.contract.CourseFragmentView;
import app.ui.contract.ProgressView;
import dagger.Module;
import dagger.Provides;

@Module
public class KindergartenLearnFactoryModule {
    public CourseFragmentView view;

    public KindergartenLearnFactoryModule(CourseFragmentView view) {
        this.view = view;
    }

    @Provides
    public CourseSelectView provideModel() {
        return new KindergartenCoursePresenter(view);
    }

    @Provides
    public ProgressView provideView() {
        return view;
    }

    @Provides
    public ShareUrlApi provideService() {
        return new ShareUrlApi();
    }

    @Provides
    public ShareManager providePresenter(ProgressView view, ShareUrlApi service) {
        return new ShareTrackPresenter(view, service);
    }
}
