/*
 * Implements BookShelfComponent on top of a BookShelfModule and serves three fragments with the
 * same kind of RepeatCallback presenter. getRepeatCallback passes the module, a StudentView and a
 * BookRepository to RepeatPresenterFactory, taking the view and the repository from their own
 * factories' provideChecked. Each inject method takes a presenter from that getter and hands it to
 * the member injector for its fragment type. This class keeps no presenter between calls.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.BookShelfFragment;
import com.alvodex.stu.ui.fragment.TeachingMaterialBooksSelfFragment;
import com.alvodex.stu.ui.fragment.kindergarden.KBookShelfFragment;

import app.api.BookRepository;
import app.student.base.module.BookRepositoryFactory;
import app.student.base.module.BookShelfModule;
import app.student.base.module.RepeatPresenterFactory;
import app.student.base.module.StudentViewFactory;
import app.ui.contract.StudentView;
import app.ui.listener.BookShelfFragmentInjector;
import app.ui.listener.TeachingMaterialBooksSelfInjector;
import app.ui.kindergarden.KBookShelfFragmentMembersInjector;
import app.presenter.RepeatCallback;
import dagger.internal.Preconditions;

public final class BookShelfComponentImpl implements BookShelfComponent {
  /**
   * Assigned once in initialize from the builder; build() makes sure it is non-null before the
   * component exists.
   */
  public BookShelfModule module;

  public BookShelfComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.module = builder.module;
  }

  @Override
  public StudentView getStudentView() {
    return StudentViewFactory.provideChecked(module);
  }

  @Override
  public BookRepository getBookRepository() {
    return BookRepositoryFactory.provideChecked(module);
  }

  @Override
  public RepeatCallback getRepeatCallback() {
    // Each call re-runs both getters, so every presenter comes with its own pair of view and
    // repository factory requests.
    return RepeatPresenterFactory.provideChecked(
        module, getStudentView(), getBookRepository());
  }

  private BookShelfFragment injectBookShelfFragment(BookShelfFragment instance) {
    BookShelfFragmentInjector.injectPresenter(instance, getRepeatCallback());
    return instance;
  }

  @Override
  public void inject(BookShelfFragment fragment) {
    injectBookShelfFragment(fragment);
  }

  private KBookShelfFragment injectKBookShelfFragment(KBookShelfFragment instance) {
    // Uses the same presenter source as BookShelfFragment, passed through
    // KBookShelfFragmentMembersInjector instead.
    KBookShelfFragmentMembersInjector.injectPresenter(instance, getRepeatCallback());
    return instance;
  }

  @Override
  public void inject(KBookShelfFragment fragment) {
    injectKBookShelfFragment(fragment);
  }

  private TeachingMaterialBooksSelfFragment injectTeachingMaterialBooksSelfFragment(
      TeachingMaterialBooksSelfFragment instance) {
    // Here the injector method is injectMember rather than injectPresenter, but the value is still
    // a RepeatCallback from getRepeatCallback.
    TeachingMaterialBooksSelfInjector.injectMember(instance, getRepeatCallback());
    return instance;
  }

  @Override
  public void inject(TeachingMaterialBooksSelfFragment fragment) {
    injectTeachingMaterialBooksSelfFragment(fragment);
  }

  public static final class Builder {
    public BookShelfModule module;

    public AppComponent appComponent;

    public Builder() {}

    public BookShelfComponent build() {
      // A missing module is reported before a missing AppComponent.
      if (module == null) {
        throw new IllegalStateException(BookShelfModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new BookShelfComponentImpl(this);
    }

    public Builder setModule(BookShelfModule module) {
      // Rejects null at once with NullPointerException, so the null check in build() only catches
      // a setter that was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
