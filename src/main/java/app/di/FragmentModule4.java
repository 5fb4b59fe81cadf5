package app.di;

import app.api.KindergartenRepository;
import app.presenter.StageCallback;
import app.presenter2.KinderHomePresenter;
import app.ui.contract.HomeCourseView;
import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule4 {
    public HomeCourseView view;

    public FragmentModule4(HomeCourseView view) {
        this.view = view;
    }

    @Provides
    public StageCallback provideKindergartenPresenter(HomeCourseView p0, KindergartenRepository p1) {
        return new KinderHomePresenter(p0, p1);
    }

    @Provides
    public HomeCourseView provideKindergartenHelper() {
        return view;
    }
}
