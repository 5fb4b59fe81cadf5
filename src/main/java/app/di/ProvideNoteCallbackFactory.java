/*
 * Dagger Factory for the NoteCallback that FriendSearchModule.provideNoteCallback builds as a
 * FriendSearchPresenter from a CourseListView, a FriendApi and an EMChatUserManager. The three
 * providers are fixed at construction; each get passes them to provideInstance, which resolves
 * them in parameter order and calls proxyProvide, where the module is invoked and a null result is
 * rejected with a NullPointerException carrying a fixed message.
 */
package app.di;

import app.api.FriendApi;
import app.config.EMChatUserManager;
import app.presenter.NoteCallback;
import app.ui.contract.CourseListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideNoteCallbackFactory implements Factory<NoteCallback> {
  public final FriendSearchModule module;

  /**
   * FriendSearchModule itself exposes all three dependency types, through provideCourseListView,
   * provideFriendApi and provideChatUserManager.
   */
  public final Provider<CourseListView> courseListViewProvider;

  public final Provider<FriendApi> friendApiProvider;

  public final Provider<EMChatUserManager> chatUserManagerProvider;

  public ProvideNoteCallbackFactory(FriendSearchModule module, Provider<CourseListView> courseListViewProvider,
      Provider<FriendApi> friendApiProvider, Provider<EMChatUserManager> chatUserManagerProvider) {
    this.module = module;
    this.courseListViewProvider = courseListViewProvider;
    this.friendApiProvider = friendApiProvider;
    this.chatUserManagerProvider = chatUserManagerProvider;
  }

  @Override
  public NoteCallback get() {
    return provideInstance(module, courseListViewProvider, friendApiProvider, chatUserManagerProvider);
  }

  public static ProvideNoteCallbackFactory create(FriendSearchModule module, Provider<CourseListView> courseListViewProvider,
      Provider<FriendApi> friendApiProvider, Provider<EMChatUserManager> chatUserManagerProvider) {
    return new ProvideNoteCallbackFactory(module, courseListViewProvider, friendApiProvider, chatUserManagerProvider);
  }

  public static NoteCallback provideInstance(FriendSearchModule module, Provider<CourseListView> courseListViewProvider,
      Provider<FriendApi> friendApiProvider, Provider<EMChatUserManager> chatUserManagerProvider) {
    // Because FriendSearchModule.provideFriendApi constructs a new FriendApi when it runs, a
    // provider backed by it gives each NoteCallback its own API object.
    return proxyProvide(module, courseListViewProvider.get(), friendApiProvider.get(), chatUserManagerProvider.get());
  }

  public static NoteCallback proxyProvide(FriendSearchModule instance, CourseListView courseListView, FriendApi friendApi,
      EMChatUserManager chatUserManager) {
    return Preconditions.checkNotNull(instance.provideNoteCallback(courseListView, friendApi, chatUserManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
