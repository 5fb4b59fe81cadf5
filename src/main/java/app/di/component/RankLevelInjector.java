/*
 * Dagger-style component that gives RankLevelFragment a UserCallback presenter. The builder
 * requires a RankLevelModule and an AppComponent, but only the module is stored. inject goes
 * through injectFragment to providePresenter. providePresenter hands the module, a ChartView from
 * its factory and a new AchievementHomeApi to the presenter factory, and no field caches them.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.RankLevelFragment;

import app.ui.listener.RankLevelFragmentInjector;
import app.di.RankLevelModule;
import app.di.ProvideChartViewFactory;
import app.di.ProvideRankLevelPresenterFactory;
import app.ui.contract.ChartView;
import app.presenter.UserCallback;
import app.api.AchievementHomeApi;
import dagger.internal.Preconditions;

public final class RankLevelInjector implements RankLevelComponent {

    /**
     * Assigned once in initialize. provideRepository and providePresenter read it; provideHelper
     * does not.
     */
    public RankLevelModule module;

    public static RankLevelBuilder builder() {
        return new RankLevelBuilder();
    }

    public static final class RankLevelBuilder {

        public RankLevelModule module;

        public AppComponent appComponent;

        public RankLevelBuilder() {
        }

        public RankLevelComponent build() {
            if (module == null) {
                throw new IllegalStateException(RankLevelModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new RankLevelInjector(this);
        }

        public RankLevelBuilder module(RankLevelModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public RankLevelBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    public RankLevelInjector(RankLevelBuilder builder) {
        initialize(builder);
    }

    private void initialize(RankLevelBuilder builder) {
        this.module = builder.module;
    }

    /**
     * Only the presenter is injected; this fragment receives no PreferenceU or other AppComponent
     * value here.
     */
    private RankLevelFragment injectFragment(RankLevelFragment instance) {
        RankLevelFragmentInjector.injectPresenter(instance, providePresenter());
        return instance;
    }

    @Override
    public ChartView provideRepository() {
        return ProvideChartViewFactory.provide(module);
    }

    @Override
    public AchievementHomeApi provideHelper() {
        // Built with its no-argument constructor on every call, independent of the module.
        return new AchievementHomeApi();
    }


    @Override
    public void inject(RankLevelFragment rankLevelFragment) {
        injectFragment(rankLevelFragment);
    }

    @Override
    public UserCallback providePresenter() {
        // Despite the names, provideRepository yields the ChartView and provideHelper the
        // AchievementHomeApi. They are passed in that order.
        return ProvideRankLevelPresenterFactory.provide(module, provideRepository(),
                provideHelper());
    }

}
