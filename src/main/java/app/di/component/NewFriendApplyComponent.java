/*
 * Dagger component in RuntimeScope that depends on AppComponent and uses NewFriendApplyModule. It
 * injects NewFriendApplyActivity and exposes a FriendApi and a PlayStartCallback.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.NewFriendApplyActivity;

import inject.scope.RuntimeScope;
import app.api.FriendApi;
import app.di.NewFriendApplyModule;
import app.presenter.PlayStartCallback;
import dagger.Component;

@RuntimeScope
@Component(dependencies = AppComponent.class, modules = {NewFriendApplyModule.class})
public interface NewFriendApplyComponent {
  void inject(NewFriendApplyActivity activity);

  FriendApi getRepository();

  PlayStartCallback getHelper();
}
