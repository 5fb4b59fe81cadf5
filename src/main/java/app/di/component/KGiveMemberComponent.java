/*
 * Dagger component for KGiveMemberActivity, built from GiveMemberModule and an AppComponent
 * dependency. It injects the activity and exposes MemberTryoutView, MemberTryoutApi and
 * VisibleCallback bindings.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.KGiveMemberActivity;

import app.api.MemberTryoutApi;
import app.di.GiveMemberModule;
import inject.scope.RuntimeScope;
import app.presenter.VisibleCallback;
import app.ui.contract.MemberTryoutView;
import dagger.Component;

@RuntimeScope
@Component(
    dependencies = AppComponent.class,
    modules = {GiveMemberModule.class}
)
public interface KGiveMemberComponent {
    MemberTryoutView provideHelper();
    MemberTryoutApi provideNavigator();
    VisibleCallback provideService();
    void inject(KGiveMemberActivity activity);
}
