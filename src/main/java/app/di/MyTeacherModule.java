package app.di;

import app.api.RelationshipRepository;
import app.presenter.RefreshListCallback;
import app.presenter2.TeacherCheckPresenter;
import app.ui.contract.RelationUserView;
import dagger.Module;
import dagger.Provides;

@Module
public class MyTeacherModule {
    public RelationUserView view;

    public MyTeacherModule(RelationUserView view) {
        this.view = view;
    }

    @Provides
    public RelationshipRepository provideMyTeacherRepository() {
        return new RelationshipRepository();
    }

    @Provides
    public RelationUserView provideMyTeacherView() {
        return view;
    }

    @Provides
    public RefreshListCallback provideMyTeacherPresenter(RelationUserView p0, RelationshipRepository p1) {
        return new TeacherCheckPresenter(p0, p1);
    }
}
