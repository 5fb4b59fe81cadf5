/*
 * Supplies RankWeekFragment with a RefreshCallback, using a ProgressComponent as its module. The
 * Builder requires that module and an AppComponent; afterwards provideHelper() takes a
 * HistoryChartView from HistoryChartViewFactory, provideNavigator() makes a SimpleHolder with new,
 * and provideService() passes a view and a holder to RefreshCallbackFactory.provide. inject()
 * hands that callback to RankWeekInjector.
 */
package app.di.component;

import app.api.SimpleHolder;
import app.di.RefreshCallbackFactory;
import app.di.ProgressComponent;
import app.di.HistoryChartViewFactory;
import app.presenter.RefreshCallback;
import app.ui.contract.HistoryChartView;
import app.ui.listener.RankWeekInjector;
import com.alvodex.stu.ui.fragment.RankWeekFragment;

public final class RankWeekComponent implements RankWeekComponent2 {

    public ProgressComponent module;

    public RankWeekComponent(RankWeekComponent.Builder builder) {
        initialize(builder);
    }

    public static RankWeekComponent.Builder builder() {
        return new RankWeekComponent.Builder();
    }

    private void initialize(final RankWeekComponent.Builder builder) {
        this.module = builder.module;
    }

    @Override
    public HistoryChartView provideHelper() {
        return HistoryChartViewFactory.proxyProvide(module);
    }

    @Override
    public RefreshCallback provideService() {
        // This call goes through provide rather than proxyProvide; its SimpleHolder is new, so it
        // is never the one that provideNavigator() returns.
        return RefreshCallbackFactory.provide(module, HistoryChartViewFactory.proxyProvide(module), new SimpleHolder());
    }

    @Override
    public SimpleHolder provideNavigator() {
        return new SimpleHolder();
    }

    @Override
    public void inject(RankWeekFragment fragment) {
        injectRankWeekFragment(fragment);
    }

    /**
     * Each injection builds a fresh SimpleHolder through provideService(); the returned fragment
     * is ignored by inject().
     */
    private RankWeekFragment injectRankWeekFragment(RankWeekFragment instance) {
        RankWeekInjector.setPresenter(instance, provideService());
        return instance;
    }

    public static final class Builder {

        public ProgressComponent module;
        public AppComponent dependency;


        public Builder() {
        }

        public RankWeekComponent2 build() {
            // ProgressComponent is checked before AppComponent, so an empty builder's error names
            // ProgressComponent.
            if (module == null) {
                throw new IllegalStateException(ProgressComponent.class.getCanonicalName() + " must be set");
            }
            if (dependency == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new RankWeekComponent(this);
        }

        public RankWeekComponent.Builder setModule(ProgressComponent module) {
            // checkNotNull throws NullPointerException on null, before the field is touched.
            dagger.internal.Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }

        public RankWeekComponent.Builder setDependency(AppComponent dependency) {
            dagger.internal.Preconditions.checkNotNull(dependency);
            this.dependency = dependency;
            return this;
        }
    }

}
