package app.di;

import app.api.CommentApi;
import app.presenter.SeatListCallback;
import app.presenter2.CommentPresenter;
import app.ui.contract.CommentView2;
import dagger.Module;
import dagger.Provides;

@Module
public class TeacherGuidanceModule {
    public CommentView2 view;

    public TeacherGuidanceModule(CommentView2 view) {
        this.view = view;
    }

    @Provides
    public CommentApi provideTeacherRepository() {
        return new CommentApi();
    }

    @Provides
    public CommentView2 provideTeacherHelper() {
        return view;
    }

    @Provides
    public SeatListCallback providePresenter(CommentView2 p0, CommentApi p1) {
        return new CommentPresenter(p0, p1);
    }
}
