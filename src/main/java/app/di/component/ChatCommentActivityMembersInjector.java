package app.di.component;

import app.presenter.LessonView2;
import com.alvodex.stu.ui.activity.ChatCommentActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChatCommentActivityMembersInjector implements MembersInjector<ChatCommentActivity> {
  public final Provider<LessonView2> presenterProvider;

  public ChatCommentActivityMembersInjector(Provider<LessonView2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChatCommentActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChatCommentActivity instance, LessonView2 presenter) {
    instance.presenter = presenter;
  }
}
