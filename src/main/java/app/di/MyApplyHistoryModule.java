package app.di;

import app.api.RelationshipRepository;
import app.presenter.SearchCallback;
import app.presenter2.AddTeacherPresenter;
import app.ui.contract.RelationshipView;
import dagger.Module;
import dagger.Provides;

@Module
public class MyApplyHistoryModule {
    public RelationshipView view;

    public MyApplyHistoryModule(RelationshipView view) {
        this.view = view;
    }

    @Provides
    public RelationshipRepository provideMyApplyHistoryRepository() {
        return new RelationshipRepository();
    }

    @Provides
    public RelationshipView provideMyApplyHistoryView() {
        return view;
    }

    @Provides
    public SearchCallback provideMyApplyHistoryPresenter(RelationshipView p0, RelationshipRepository p1) {
        return new AddTeacherPresenter(p0, p1);
    }
}
