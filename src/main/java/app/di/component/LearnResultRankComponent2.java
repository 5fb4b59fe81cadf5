/*
 * Gives the result-rank fragment a presenter and a ShareManager, both derived from one
 * WorkflowModule. injectFragment sets the presenter first and then the data source. The data
 * source comes from the module's provideStep, which is fed by the module's own workflow context
 * and bundle providers. build() requires an AppComponent, but the component does not keep it.
 */
package app.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import com.alvodex.stu.ui.fragment.LearnResultRankFragment;

import app.di.RankPresenterFactory;
import app.di.RankViewFactory;
import app.di.WorkflowModule;
import app.api.ScoreRankApi;
import app.ui.listener.LearnResultRankFragmentInjector;
import app.presenter.PayShareView;
import app.presenter.ShareManager;
import app.ui.contract.ClaimDialogView;

/**
 * Dagger 实现的 {@link LearnResultRankComponent}
 */
public final class LearnResultRankComponent2  implements LearnResultRankComponent {
  /**
   * The only state held; every provide call and dataSource read it.
   */
  public WorkflowModule provider;

  public LearnResultRankComponent2(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provider = builder.getModule();
  }

  private ShareManager dataSource() {
    // Calls provideWorkflowContext and provideBundle on the module and passes both to provideStep.
    // If provideStep returns null, checkNotNull throws a NullPointerException with this message,
    // so the fragment never receives a null ShareManager.
    return checkNotNull(provider.provideStep(provider.provideWorkflowContext(), provider.provideBundle()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ClaimDialogView getRecorder() {
    return RankViewFactory.provideView(provider);
  }

  @Override
  public ScoreRankApi getRankRecorder() {
    return new ScoreRankApi();
  }

  @Override
  public PayShareView getRankPresenter() {
    // Builds the presenter with a view fetched again from RankViewFactory and its own new
    // ScoreRankApi, not with the objects getRecorder and getRankRecorder return.
    return RankPresenterFactory.providePresenter(provider, RankViewFactory.provideView(provider), new ScoreRankApi());
  }

  @Override
  public void inject(LearnResultRankFragment fragment) {
    injectFragment(fragment);
  }

  private LearnResultRankFragment injectFragment(LearnResultRankFragment instance) {
    // The presenter is set before the data source, and each injection calls both builders again.
    LearnResultRankFragmentInjector.setPresenter(instance, getRankPresenter());
    LearnResultRankFragmentInjector.setDataSource(instance, dataSource());
    return instance;
  }

  public static final class Builder {
    public WorkflowModule module;
    public AppComponent dependencies;

    public Builder() {
    }

    public Builder dependencies(AppComponent dependencies) {
      this.dependencies = checkNotNull(dependencies);
      return this;
    }

    public Builder module(WorkflowModule module) {
      this.module = checkNotNull(module);
      return this;
    }

    /**
     * The module is checked before the AppComponent, so with neither set the message names
     * WorkflowModule.
     */
    public LearnResultRankComponent build() {
      if (module == null) {
        throw new IllegalStateException(WorkflowModule.class.getCanonicalName() + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new LearnResultRankComponent2(this);
    }

    private WorkflowModule getModule() {
      return this.module;
    }

  }
}
