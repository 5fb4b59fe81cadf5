/*
 * Implements RankComponent from a RankDataModule and injects RankFragment with an ExchangeCallback
 * presenter and a ShareManager. The module makes both, and each takes a ClaimRecordView from
 * ClaimRecordViewFactory. The presenter also takes a RankLimitApi from the module, and the
 * ShareManager takes a ShareUrlApi constructed on the spot. Every module result passes through
 * checkNotNull, so a null from a provide method ends in NullPointerException.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.RankFragment;

import app.api.RankLimitApi;
import app.api.ShareUrlApi;
import app.student.base.module.ClaimRecordViewFactory;
import app.student.base.module.RankDataModule;
import app.ui.contract.ClaimRecordView;
import app.ui.listener.RankFragmentMembersInjector;
import app.presenter.ExchangeCallback;
import app.presenter.ShareManager;
import dagger.internal.Preconditions;

public final class RankComponentImpl implements RankComponent {
  public RankDataModule module;

  public RankComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.module = builder.module;
  }

  @Override
  public ClaimRecordView getClaimRecordView() {
    return ClaimRecordViewFactory.provideChecked(module);
  }

  @Override
  public RankLimitApi provideHelper() {
    return Preconditions.checkNotNull(module.provideRankLimitApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ExchangeCallback providePresenter() {
    return Preconditions.checkNotNull(module.providePresenter(getClaimRecordView(), provideHelper()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private ShareManager getShareManager() {
    // Not part of RankComponent. Each call builds a new ShareUrlApi and requests a fresh view.
    return Preconditions.checkNotNull(module.provideShareManager(getClaimRecordView(), new ShareUrlApi()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private RankFragment injectRankFragment(RankFragment instance) {
    // One inject call requests ClaimRecordView twice, once for the presenter and once for the
    // ShareManager. The presenter is injected before the share helper.
    RankFragmentMembersInjector.injectRankPresenter(instance, providePresenter());
    RankFragmentMembersInjector.injectShareHelper(instance, getShareManager());
    return instance;
  }

  @Override
  public void inject(RankFragment fragment) {
    injectRankFragment(fragment);
  }

  public static final class Builder {
    public RankDataModule module;

    public AppComponent appComponent;

    public Builder() {}

    public RankComponent build() {
      // A missing module is reported ahead of a missing AppComponent.
      if (module == null) {
        throw new IllegalStateException(RankDataModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RankComponentImpl(this);
    }

    public Builder setModule(RankDataModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
