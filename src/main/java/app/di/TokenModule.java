/*
 * Offers the ItemListView2 passed to its constructor. For each TimeCallback request, it creates a
 * PhotoUploadPresenter from the graph's ItemListView2 and a ComboApi supplied elsewhere in the
 * graph.
 */
package app.di;

import dagger.Module;
import dagger.Provides;

import app.api.ComboApi;
import app.presenter.TimeCallback;
import app.presenter2.PhotoUploadPresenter;
import app.ui.contract.ItemListView2;

@Module
public class TokenModule {
    public ItemListView2 tokenConfig;

    public TokenModule(ItemListView2 config) {
        tokenConfig = config;
    }

    @Provides
    public ItemListView2 provideTokenConfig(){
        return tokenConfig;
    }

    @Provides
    public TimeCallback provideToken(ItemListView2 config, ComboApi service){
        return new PhotoUploadPresenter(config,service);
    }
}
