/*
 * Dagger module that serves the RelationUserView given at construction and a new
 * RelationshipRepository on every request. It also provides a RefreshListCallback, built as a new
 * TeacherCheckPresenter from an injected view and repository.
 */
package app.di;

import dagger.Module;
import dagger.Provides;

import app.presenter.RefreshListCallback;
import app.api.RelationshipRepository;
import app.presenter2.TeacherCheckPresenter;
import app.ui.contract.RelationUserView;

@Module
public class TeacherCheckModule {
    public RelationUserView viewInstance;
    public TeacherCheckModule(RelationUserView viewInstance){
        this.viewInstance = viewInstance;
    }

    @Provides
    public RefreshListCallback provideRefreshListCallback(RelationUserView mView, RelationshipRepository repository){
        return new TeacherCheckPresenter(mView, repository);
    }

    @Provides
    public RelationUserView provideRelationUserView(){
        return viewInstance;
    }

    @Provides
    public RelationshipRepository provideRelationshipRepository(){
        return new RelationshipRepository();
    }
}
