/*
 * Declares a runtime-scoped Dagger component for ChatCommentActivity, built on AppComponent and
 * ChatCommentModule, that injects the activity and exposes its LessonView2 presenter and
 * CommentApi.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.ChatCommentActivity;

import app.api.CommentApi;
import app.di.ChatCommentModule;
import inject.scope.RuntimeScope;
import app.presenter.LessonView2;
import dagger.Component;

@RuntimeScope
@Component(dependencies = AppComponent.class, modules = ChatCommentModule.class)
public interface ChatCommentComponent {
    void inject(ChatCommentActivity instance);
    LessonView2 providePresenter();
    CommentApi provideRepository();
}
