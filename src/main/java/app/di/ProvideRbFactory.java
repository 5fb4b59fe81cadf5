/*
 * Dagger Factory for ChartView: get calls ChartModule.provideChartView through provideProxy and
 * provideChecked, re-asking the module on every call, and fails with NullPointerException if the
 * module returns null.
 */
package app.di;

import app.ui.contract.ChartView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideRbFactory implements Factory<ChartView> {
    /**
     * create and the public constructor are equivalent; create just wraps the constructor.
     */
    public static ProvideRbFactory create(ChartModule module) {
        return new ProvideRbFactory(module);
    }

    public static ChartView provideProxy(ChartModule instance) {
        return ProvideRbFactory.provideChecked(instance);
    }

    public static ChartView provideChecked(ChartModule instance) {
        return Preconditions.checkNotNull(instance.provideChartView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public final ChartModule module;

    public ProvideRbFactory(ChartModule module) {
        this.module = module;
    }

    @Override
    public ChartView get() {
        return provideProxy(module);
    }
}
