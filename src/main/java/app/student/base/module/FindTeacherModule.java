package app.student.base.module;

import app.api.RelationshipRepository;
import app.presenter.ReportShareCallback;
import app.presenter2.AddTeacherPresenter2;
import app.ui.contract.UserListView;
import dagger.Module;
import dagger.Provides;

@Module
public class FindTeacherModule {
    public UserListView view;

    public FindTeacherModule(UserListView view) {
        this.view = view;
    }

    @Provides
    public RelationshipRepository provideFindTeacherRepository() {
        return new RelationshipRepository();
    }

    @Provides
    public UserListView provideFindTeacherService() {
        return view;
    }

    @Provides
    public ReportShareCallback provideFindTeacherPresenter(UserListView p0, RelationshipRepository p1) {
        return new AddTeacherPresenter2(p0, p1);
    }
}
