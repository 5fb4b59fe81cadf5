package app.di;

import app.api.CourseApi8;
import app.presenter.EmptyMarker;
import app.presenter2.CoursePresenter8;
import app.ui.contract.EmptyBaseView;
import dagger.Module;
import dagger.Provides;

@Module
public class SemesterViewModule {
    public EmptyBaseView view;

    public SemesterViewModule(EmptyBaseView view) {
        this.view = view;
    }

    @Provides
    public EmptyBaseView provideView() {
        return view;
    }

    @Provides
    public EmptyMarker providePresenter(EmptyBaseView view, CourseApi8 repository) {
        return new CoursePresenter8(view, repository);
    }
}
