package app.di;

import app.presenter.KindergartenWordPresenter;
import app.presenter2.CourseListModel;
import app.ui.contract.LoadingView2;
import dagger.Module;
import dagger.Provides;

@Module
public class LearnKindergartenWordModule {
    public LoadingView2 view;

    public LearnKindergartenWordModule(LoadingView2 view) {
        this.view = view;
    }

    @Provides
    public LoadingView2 provideLearnKindergartenWordView() {
        return view;
    }

    @Provides
    public KindergartenWordPresenter provideLearnKindergartenWordPresenter(LoadingView2 p0) {
        return new CourseListModel(p0);
    }
}
