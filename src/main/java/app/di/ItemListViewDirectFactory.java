/*
 * Supplies the ItemListView2 from TokenModule.provideTokenConfig() to Dagger, with a null check.
 * It matches the item-list provider that TimeCallbackProvisionFactory takes.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.ui.contract.ItemListView2;

public final class ItemListViewDirectFactory implements Factory<ItemListView2> {
    public final TokenModule module;

    public ItemListViewDirectFactory(TokenModule module) {
        this.module = module;
    }

    public static ItemListViewDirectFactory create(TokenModule module) {
        return new ItemListViewDirectFactory(module);
    }

    public static ItemListView2 provideItemListView(TokenModule module) {
        return provideCheckedItemListView(module);
    }

    public static ItemListView2 provideCheckedItemListView(TokenModule module) {
        ItemListView2 itemListView2 = module.provideTokenConfig();
        Preconditions.checkNotNull(itemListView2, "Cannot return null from a non-@Nullable @Provides method");
        return itemListView2;
    }

    /**
     * Each call goes back to the module, because nothing is cached in this factory.
     */
    @Override
    public ItemListView2 get() {
        return provideItemListView(this.module);
    }
}
