/*
 * Dagger component that injects ChangeNicknameActivity from DataModule3 and AppComponent, and
 * returns its AnswerCallback presenter and UserProfileService navigator on demand.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.ChangeNicknameActivity;

import app.api.UserProfileService;
import app.di.DataModule3;
import inject.scope.RuntimeScope;
import app.presenter.AnswerCallback;
import dagger.Component;

@RuntimeScope
@Component(
        dependencies = AppComponent.class,
        modules = DataModule3.class
)
public interface ChangeNicknameComponent2 {

    void inject(ChangeNicknameActivity changeNicknameActivity);

    AnswerCallback providePresenter();

    UserProfileService provideNavigator();

}
