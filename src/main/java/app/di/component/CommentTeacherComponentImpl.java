/*
 * Implements CommentTeacherComponent directly to supply CommentTeacherActivity with its presenter.
 * The Builder collects a CommentTeacherModule and an AppComponent and checks that both are
 * present, but the component keeps only the module. On inject, providePresenter asks ModelFactory
 * for a ReviewTagView. It builds that from the module, a ReviewView from CommentTeacherViewFactory
 * and a new ReviewApi, and CommentTeacherInjector places the result on the activity. Nothing is
 * cached, so each provide call builds its inputs again.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.CommentTeacherActivity;

import app.api.ReviewApi;
import app.di.CommentTeacherModule;
import app.di.CommentTeacherViewFactory;
import app.di.ModelFactory;
import app.presenter.ReviewTagView;
import app.ui.callback.CommentTeacherInjector;
import app.ui.contract.ReviewView;
import dagger.internal.Preconditions;

public final class CommentTeacherComponentImpl implements CommentTeacherComponent {
  /**
   * Set once in initialize from the builder, and never null after build, because build rejects a
   * missing module.
   */
  private CommentTeacherModule dependency;

  private CommentTeacherComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.dependency = builder.dependency;
  }

  /**
   * Returns the same instance it was given; the presenter is requested anew for every injection.
   */
  private CommentTeacherActivity injectCommentTeacherActivity(CommentTeacherActivity instance) {
    CommentTeacherInjector.injectPresenter(instance, providePresenter());
    return instance;
  }

  @Override
  public void inject(CommentTeacherActivity activity) {
    injectCommentTeacherActivity(activity);
  }

  @Override
  public ReviewView provideRepository() {
    return CommentTeacherViewFactory.provideChecked(dependency);
  }

  @Override
  public ReviewApi provideHelper() {
    // Unscoped: every call constructs a separate ReviewApi, so the one inside providePresenter is
    // never shared with a direct caller.
    return new ReviewApi();
  }

  @Override
  public ReviewTagView providePresenter() {
    return ModelFactory.provideChecked(dependency, provideRepository(), provideHelper());
  }

  public static final class Builder {
    private CommentTeacherModule dependency;

    private AppComponent componentDependency;

    private Builder() {
    }

    /**
     * Both setters must run before build. For example, calling build() after only setDependency
     * throws IllegalStateException naming AppComponent.
     */
    public CommentTeacherComponent build() {
      if (dependency == null) {
        throw new IllegalStateException(CommentTeacherModule.class.getCanonicalName() + " must be set");
      }
      if (componentDependency == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CommentTeacherComponentImpl(this);
    }

    public Builder setDependency(CommentTeacherModule dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    public Builder setComponentDependency(AppComponent componentDependency) {
      this.componentDependency = Preconditions.checkNotNull(componentDependency);
      return this;
    }
  }
}
