/*
 * Wires the phonics review fragment. PhonicsPresenterFactory builds a RankCallback from the
 * PhonicsReviewModule and a DialogBaseView helper from PhonicsHelperFactory, and inject passes it
 * to the fragment through the injector's setPresenter. The builder demands both the module and an
 * AppComponent before constructing anything. Only the module is kept, and results are recomputed
 * on every call.
 */
package app.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import com.alvodex.stu.ui.fragment.DeterMineToReviewPhonicsFragment;

import app.di.PhonicsHelperFactory;
import app.di.PhonicsPresenterFactory;
import app.di.PhonicsReviewModule;
import app.presenter.RankCallback;
import app.ui.contract.DialogBaseView;
import app.ui.listener.DeterMineToReviewPhonicsFragmentInjector;

  public final class PhonicsReviewComponent implements DeterMineToReviewPhonicsComponent {
    /**
     * Copied from the builder in the constructor. Because it is public, a later assignment changes
     * what provideHelper and providePresenter use.
     */
    public PhonicsReviewModule phonicsModule;

    // 会调用自己的构造函数去执行初始化，并且同时传入当前的builder
    public PhonicsReviewComponent(PhonicsReviewComponentBuilder phonicsReviewComponentBuilder) {
      initPhonicsModule(phonicsReviewComponentBuilder);
    }

    public static PhonicsReviewComponentBuilder builder() {
      return new PhonicsReviewComponentBuilder();
    }

    private void initPhonicsModule(PhonicsReviewComponentBuilder phonicsReviewComponentBuilder) {
      this.phonicsModule = phonicsReviewComponentBuilder.phonicsModule;
    }

    @Override
    public void inject(DeterMineToReviewPhonicsFragment deterMineToReviewPhonicsFragment) {
      injectDetermineToReviewPhonics(deterMineToReviewPhonicsFragment);
    }

    @Override
    public DialogBaseView provideHelper() {
      return PhonicsHelperFactory.provideHelper(phonicsModule);
    }

    @Override
    public RankCallback providePresenter() {
      // The helper is fetched again from its factory, not through provideHelper.
      return PhonicsPresenterFactory.provideChecked(phonicsModule,
          PhonicsHelperFactory.provideHelper(phonicsModule));
    }

    private DeterMineToReviewPhonicsFragment injectDetermineToReviewPhonics(DeterMineToReviewPhonicsFragment instance) {
      // Runs on each inject call, so each injection asks the factory for a presenter again.
      DeterMineToReviewPhonicsFragmentInjector.setPresenter(instance, providePresenter());
      return instance;
    }

    public static final class PhonicsReviewComponentBuilder {
      public PhonicsReviewModule phonicsModule;
      // 必须需要AppComponent的存在
      public AppComponent appComponent;

      /**
       * A missing module is reported before a missing AppComponent.
       */
      public DeterMineToReviewPhonicsComponent build() {
        if (this.phonicsModule == null) {
          throw new IllegalStateException(PhonicsReviewModule.class.getCanonicalName() + " must be set");
        }
        if (this.appComponent == null) {
          throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
        return new PhonicsReviewComponent(this);
      }

      public PhonicsReviewComponentBuilder phonicsModule(PhonicsReviewModule phonicsModule) {
        // The setter never stores null; build() still checks, since the public field can be
        // assigned directly.
        this.phonicsModule = checkNotNull(phonicsModule);
        return this;
      }

      public PhonicsReviewComponentBuilder appComponent(AppComponent appComponent) {
        this.appComponent = checkNotNull(appComponent);
        return this;
      }
    }
  }
