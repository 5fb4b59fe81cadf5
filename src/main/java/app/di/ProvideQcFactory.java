/*
 * Dagger Factory for VipMemberThirdPresenter from ViewModule.provideQc. It holds a RecordListView
 * provider and a ComboForecastInjectableC provider; get resolves both, in that order, and passes
 * them to the module, whose non-null result is returned.
 */
package app.di;

import javax.inject.Provider;

import app.api.ComboForecastInjectableC;
import app.presenter.VipMemberThirdPresenter;
import app.ui.contract.RecordListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideQcFactory implements Factory<VipMemberThirdPresenter> {
    public static ProvideQcFactory create(ViewModule module, Provider<RecordListView> viewProvider, Provider<ComboForecastInjectableC> exchangeApiProvider) {
        return new ProvideQcFactory(module, viewProvider, exchangeApiProvider);
    }

    public static VipMemberThirdPresenter provideChecked(ViewModule instance, RecordListView view, ComboForecastInjectableC exchangeApi) {
        // Throws NullPointerException with this message if provideQc returns null; the provideQc
        // in ViewModule always returns a new ExchangePresenter.
        return Preconditions.checkNotNull(instance.provideQc(view, exchangeApi), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static VipMemberThirdPresenter provideProxy(ViewModule instance, Provider<RecordListView> v, Provider<ComboForecastInjectableC> p) {
        return ProvideQcFactory.provideChecked(instance, v.get(), p.get());
    }

    public final ViewModule module;
    /**
     * The field name differs from the create parameter name viewProvider, but both hold the same
     * RecordListView provider.
     */
    public final Provider<RecordListView> recordListViewProvider;
    public final Provider<ComboForecastInjectableC> exchangeApiProvider;


    public ProvideQcFactory(ViewModule module, Provider<RecordListView> v, Provider<ComboForecastInjectableC> p) {
        this.module = module;
        this.recordListViewProvider = v;
        this.exchangeApiProvider = p;
    }

    @Override
    public VipMemberThirdPresenter get() {
        return ProvideQcFactory.provideProxy(module, recordListViewProvider, exchangeApiProvider);
    }
}
