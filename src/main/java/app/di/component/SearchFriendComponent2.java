/*
 * Builds a NoteCallback from a FriendSearchModule and injects it into SearchFriendActivity. The
 * builder insists on both the module and an AppComponent. Injection calls provideFriendsUseCase,
 * which gathers the course list view, the friend API and the chat user manager from the module. It
 * passes those, together with the module itself, to the NoteCallback factory.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.SearchFriendActivity;

import app.api.FriendApi;
import app.di.FriendSearchModule;
import app.di.ProvideNoteCallbackFactory;
import app.presenter.NoteCallback;
import app.ui.callback.SearchFriendActivityMembersInjector;
import dagger.internal.Preconditions;

/**
 * SearchFriendComponent implemented by hand. It keeps only the FriendSearchModule and asks it
 * again on every call.
 */
public final class SearchFriendComponent2 implements SearchFriendComponent {
  public FriendSearchModule component;

  public SearchFriendComponent2(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.component = builder.component;
  }

  @Override
  public void inject(SearchFriendActivity activity) {
    injectSearchFriendActivity(activity);
  }

  @Override
  public FriendApi provideViewModel() {
    // Throws NullPointerException with this message if the module returns null from
    // provideFriendApi, instead of passing null on to the NoteCallback.
    return Preconditions.checkNotNull(component.provideFriendApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private SearchFriendActivity injectSearchFriendActivity(SearchFriendActivity instance) {
    SearchFriendActivityMembersInjector.injectPresenter(instance, provideFriendsUseCase());
    return instance;
  }

  @Override
  public NoteCallback provideFriendsUseCase() {
    // Java evaluates arguments left to right, so the module is asked for the course list view
    // first, then the friend API through provideViewModel, then the chat user manager.
    return ProvideNoteCallbackFactory.proxyProvide(
        component, component.provideCourseListView(), provideViewModel(), component.provideChatUserManager());
  }

  public static final class Builder {
    public FriendSearchModule component;
    public AppComponent appComponent;

    public Builder() {
    }

    public SearchFriendComponent build() {
      if (component == null) {
        throw new IllegalStateException(FriendSearchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SearchFriendComponent2(this);
    }

    public Builder component(FriendSearchModule component) {
      Preconditions.checkNotNull(component);
      this.component = component;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }
}
