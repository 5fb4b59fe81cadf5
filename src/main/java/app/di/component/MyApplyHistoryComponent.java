/*
 * Dagger component in RuntimeScope, built on AppComponent with MyApplyHistoryModule. It injects
 * MyApplyHistoryActivity and exposes its SearchCallback and RelationshipRepository to holders of
 * the component.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.MyApplyHistoryActivity;

import inject.scope.RuntimeScope;
import app.api.RelationshipRepository;
import app.di.MyApplyHistoryModule;
import app.presenter.SearchCallback;
import dagger.Component;

@RuntimeScope
@Component(dependencies = AppComponent.class, modules = MyApplyHistoryModule.class)
public interface MyApplyHistoryComponent {
  void inject(MyApplyHistoryActivity activity);

  SearchCallback getHelper();

  RelationshipRepository getRepository();
}
