package app.di;

import app.api.RelationshipRepository;
import app.presenter.SearchCallback;
import app.presenter2.AddTeacherPresenter;
import app.ui.contract.RelationshipView;
import dagger.Module;
import dagger.Provides;

@Module
public class RelationshipModule {
    public RelationshipView view;

    public RelationshipModule(RelationshipView view) {
        this.view = view;
    }

    @Provides
    public RelationshipRepository provideRelationshipRepository() {
        return new RelationshipRepository();
    }

    @Provides
    public SearchCallback provideSearchCallback(RelationshipView p0, RelationshipRepository p1) {
        return new AddTeacherPresenter(p0, p1);
    }

    @Provides
    public RelationshipView provideRelationshipView() {
        return view;
    }
}
