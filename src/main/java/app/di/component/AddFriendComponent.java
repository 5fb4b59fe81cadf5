/*
 * Dagger component in RuntimeScope that depends on AppComponent and uses ContextModule. It injects
 * AddFriendActivity and exposes ExerciseCallback and FriendApi instances.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.AddFriendActivity;

import inject.scope.RuntimeScope;
import app.api.FriendApi;
import app.di.ContextModule;
import app.presenter.ExerciseCallback;
import dagger.Component;

@RuntimeScope
@Component(dependencies = AppComponent.class, modules = ContextModule.class)
public interface AddFriendComponent {
  void inject(AddFriendActivity activity);

  ExerciseCallback getHelper();

  FriendApi getRepository();
}
