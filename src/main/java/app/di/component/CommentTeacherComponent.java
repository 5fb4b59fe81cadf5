/*
 * Declares a runtime-scoped Dagger component for CommentTeacherActivity, built on AppComponent and
 * CommentTeacherModule, that injects the activity and exposes a ReviewApi, a ReviewTagView
 * presenter and a ReviewView.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.CommentTeacherActivity;

import app.api.ReviewApi;
import app.di.CommentTeacherModule;
import inject.scope.RuntimeScope;
import app.presenter.ReviewTagView;
import app.ui.contract.ReviewView;
import dagger.Component;

@RuntimeScope
@Component(dependencies = AppComponent.class, modules = CommentTeacherModule.class)
public interface CommentTeacherComponent {

    void inject(CommentTeacherActivity activity);

    ReviewApi provideHelper();

    ReviewTagView providePresenter();

    ReviewView provideRepository();
}
