/*
 * Dagger component in RuntimeScope that depends on AppComponent and uses MyTeacherModule. It
 * injects MyTeacherFragment and exposes a RefreshListCallback and a RelationshipRepository.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.MyTeacherFragment;

import inject.scope.RuntimeScope;
import app.api.RelationshipRepository;
import app.di.MyTeacherModule;
import app.presenter.RefreshListCallback;
import dagger.Component;

@RuntimeScope
@Component(dependencies = AppComponent.class, modules = {MyTeacherModule.class})
public interface MyTeacherComponent {
  void inject(MyTeacherFragment fragment);

  RefreshListCallback getHelper();

  RelationshipRepository getRepository();
}
