/*
 * Yields a TimeCallback from TokenModule.provideToken, given an ItemListView2 and a ComboApi taken
 * from providers at call time. Every get() resolves both providers again, calls the module and
 * null-checks the result. The factory stores only the module and the two providers.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.api.ComboApi;
import app.presenter.TimeCallback;
import app.ui.contract.ItemListView2;

public final class TimeCallbackProvisionFactory implements Factory<TimeCallback> {
    public final TokenModule module;
    /**
     * ItemListViewDirectFactory implements Factory<ItemListView2> and can be supplied here.
     */
    public final Provider<ItemListView2> itemListViewProvider;
    public final Provider<ComboApi> comboApiProvider;

    public TimeCallbackProvisionFactory(TokenModule module, Provider<ItemListView2> itemListViewProvider, Provider<ComboApi> comboApiProvider) {
        this.module = module;
        this.itemListViewProvider = itemListViewProvider;
        this.comboApiProvider = comboApiProvider;
    }

    public static TimeCallbackProvisionFactory create(TokenModule module, Provider<ItemListView2> itemListViewProvider, Provider<ComboApi> comboApiProvider) {
        return new TimeCallbackProvisionFactory(module, itemListViewProvider, comboApiProvider);
    }

    /**
     * The item-list provider is asked before the ComboApi provider, because Java evaluates
     * arguments left to right. An exception from either skips the module call.
     */
    public static TimeCallback provideTimeCallback(TokenModule module, Provider<ItemListView2> itemListViewProvider, Provider<ComboApi> comboApiProvider) {
        return provideCheckedTimeCallback(module, itemListViewProvider.get(), comboApiProvider.get());
    }

    public static TimeCallback provideCheckedTimeCallback(TokenModule module, ItemListView2 itemListView2, ComboApi comboApi) {
        TimeCallback timeCallback = module.provideToken(itemListView2, comboApi);
        Preconditions.checkNotNull(timeCallback, "Cannot return null from a non-@Nullable @Provides method");
        return timeCallback;
    }

    @Override
    public TimeCallback get() {
        return provideTimeCallback(this.module, this.itemListViewProvider, this.comboApiProvider);
    }
}
