package app.main.core.di;

import app.api.BookApi;
import app.presenter.TestCallback;
import app.presenter2.BookShelfPresenter;
import app.ui.contract.IdentityView;
import dagger.Module;
import dagger.Provides;

@Module
public class BookCatalogModule {
    public IdentityView view;

    public BookCatalogModule(IdentityView view) {
        this.view = view;
    }

    @Provides
    public IdentityView provideIdentityView() {
        return view;
    }

    @Provides
    public BookApi provideBookApi() {
        return new BookApi();
    }

    @Provides
    public TestCallback provideTestCallback(IdentityView view, BookApi api) {
        return new BookShelfPresenter(view, api);
    }
}
