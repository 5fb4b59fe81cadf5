/*
 * Supplies the presenter for the kindergarten score-rank fragment. RankPresenterFactory combines
 * the ConfigModule, a ScoreListView helper from RankHelperFactory and a newly constructed
 * ScoreRankService. getScoreRankRepository returns that BackView, and inject passes it to the
 * fragment through setPresenter. The builder requires a ConfigModule and an AppComponent, and only
 * the module is stored.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.TodayScoreRankKinderGardenFragment;

import app.api.ScoreRankService;
import app.di.ConfigModule;
import app.di.RankHelperFactory;
import app.di.RankPresenterFactory;
import app.presenter.BackView;
import app.ui.contract.ScoreListView;
import app.ui.listener.TodayScoreRankKinderGardenFragmentInjector;
import dagger.internal.Preconditions;

  public final class TodayScoreRankComponent2 implements TodayScoreRankComponent {
    public ConfigModule rankModule;

    // 会调用自己的构造函数去执行初始化
    public TodayScoreRankComponent2(TodayScoreRankComponentBuilder rankComponentBuilder) {
      initRankModule(rankComponentBuilder);
    }

    public static TodayScoreRankComponentBuilder builder() {
      return new TodayScoreRankComponentBuilder();
    }


    private void initRankModule(TodayScoreRankComponentBuilder rankComponentBuilder) {
      this.rankModule = rankComponentBuilder.rankModule;
    }

    @Override
    public void inject(TodayScoreRankKinderGardenFragment rankKinderGardenFragment) {
      injectTodayScoreRank(rankKinderGardenFragment);
    }

    private TodayScoreRankKinderGardenFragment injectTodayScoreRank(TodayScoreRankKinderGardenFragment  instance) {
      // Each inject call creates a new presenter through getScoreRankRepository.
      TodayScoreRankKinderGardenFragmentInjector.setPresenter(instance,getScoreRankRepository());
      return instance;
    }

    @Override
    public ScoreListView getScoreRankHelper() {
      return RankHelperFactory.provideHelper(rankModule);
    }

    @Override
    public ScoreRankService getScoreRankPresenterFactory() {
      // Returns a new object on each call; the service inside the presenter is created separately.
      return new ScoreRankService();
    }

    @Override
    public BackView getScoreRankRepository() {
      // The helper is fetched again from RankHelperFactory rather than through getScoreRankHelper.
      return RankPresenterFactory.provideChecked(rankModule,RankHelperFactory.provideHelper(rankModule),
          new ScoreRankService());
    }

    public static final class TodayScoreRankComponentBuilder {
      public ConfigModule rankModule;
      public AppComponent appComponent;

      /**
       * The rankModule check comes first, so when both are unset the IllegalStateException names
       * ConfigModule.
       */
      public TodayScoreRankComponent build() {
        if (this.rankModule == null) {
          throw new IllegalStateException(ConfigModule.class.getCanonicalName() + " must be set");
        }
        if (this.appComponent == null) {
          throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
        return new TodayScoreRankComponent2(this);
      }

      public TodayScoreRankComponentBuilder rankModule(ConfigModule rankModule) {
        // A null module is rejected immediately, at set time.
        this.rankModule = Preconditions.checkNotNull(rankModule);
        return this;
      }

      public TodayScoreRankComponentBuilder appComponent(AppComponent appComponent) {
        this.appComponent = Preconditions.checkNotNull(appComponent);
        return this;
      }
    }
  }
