/*
 * Implements WordCountComponent by hand for WordCountActivity. The Builder requires an
 * ActivityModule2 and an AppComponent, and only the module is retained. getRepository builds the
 * RetryView presenter through WordCountFactory.provideChecked from the module and a GridView2
 * obtained from ReceiveLoadingDialog.provideService; inject passes that presenter to the activity,
 * repeating the assembly each time since nothing is cached.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.WordCountActivity;

import app.di.ActivityModule2;
import app.di.ReceiveLoadingDialog;
import app.di.WordCountFactory;
import app.presenter.RetryView;
import app.ui.callback.WordCountInjector;
import app.ui.contract.GridView2;
import dagger.internal.Preconditions;

public final class WordCountComponentImpl implements WordCountComponent {
  public ActivityModule2 module;

  public WordCountComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.module = builder.module;
  }

  @Override
  public void inject(WordCountActivity activity) {
    injectActivity(activity);
  }

  private WordCountActivity injectActivity(WordCountActivity instance) {
    WordCountInjector.injectPresenter(instance, getRepository());
    return instance;
  }

  @Override
  public GridView2 getService() {
    // getRepository calls this same factory method itself, so the presenter's GridView2 comes from
    // a separate call than this one's.
    return ReceiveLoadingDialog.provideService(module);
  }

  @Override
  public RetryView getRepository() {
    return WordCountFactory.provideChecked(module, ReceiveLoadingDialog.provideService(module));
  }

  public static final class Builder {
    public ActivityModule2 module;
    public AppComponent dependencies;

    public Builder() {
    }

    public Builder module(ActivityModule2 module) {
      // A null module throws right here, before build.
      Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    public Builder dependencies(AppComponent dependencies) {
      Preconditions.checkNotNull(dependencies);
      this.dependencies = dependencies;
      return this;
    }

    public WordCountComponent build() {
      // Module is checked first, so with neither set the message is "app.di.ActivityModule2 must
      // be set".
      if (module == null) {
        throw new IllegalStateException(ActivityModule2.class.getCanonicalName() + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new WordCountComponentImpl(this);
    }
  }
}
