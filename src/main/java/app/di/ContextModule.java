/*
 * Dagger module that keeps the NoticeView given at construction and binds it. It also binds a new
 * FriendApi per request and an AddFriendPresenter, built from those two, as the ExerciseCallback.
 */
package app.di;

import app.api.FriendApi;
import app.presenter.ExerciseCallback;
import app.presenter2.AddFriendPresenter;
import app.ui.contract.NoticeView;

import dagger.Module;
import dagger.Provides;

@Module
public class ContextModule {
    public NoticeView context;

    public ContextModule(NoticeView context) {
        this.context = context;
    }

    @Provides
    public ExerciseCallback provideExerciseCallback(NoticeView view, FriendApi repository) {
        return new AddFriendPresenter(view, repository);
    }

    @Provides
    public NoticeView provideContext() {
        return context;
    }

    @Provides
    public FriendApi provideValidator() {
        return new FriendApi();
    }
}
