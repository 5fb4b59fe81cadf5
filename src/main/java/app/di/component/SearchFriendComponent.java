/*
 * Dagger component for SearchFriendActivity whose graph comes from FriendSearchModule and
 * AppComponent. It also hands out the FriendApi and NoteCallback bindings directly.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.SearchFriendActivity;

import dagger.Component;

import app.api.FriendApi;
import app.di.FriendSearchModule;
import inject.scope.RuntimeScope;
import app.presenter.NoteCallback;

@RuntimeScope
@Component(dependencies = AppComponent.class,
        modules = FriendSearchModule.class)
public interface SearchFriendComponent {

    void inject(SearchFriendActivity activity);

    FriendApi provideViewModel();

    NoteCallback provideFriendsUseCase();
}
