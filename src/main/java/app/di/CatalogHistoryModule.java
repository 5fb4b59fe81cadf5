package app.di;

import app.api.CatalogHistoryRepository;
import app.presenter.StatusView;
import app.presenter2.ListPresenter4;
import app.ui.contract.CatalogHistoryView;
import dagger.Module;
import dagger.Provides;

@Module
public class CatalogHistoryModule {
    public CatalogHistoryView view;

    public CatalogHistoryModule(CatalogHistoryView view) {
        this.view = view;
    }

    @Provides
    public CatalogHistoryView provideView() {
        return view;
    }

    @Provides
    public StatusView providePresenter(CatalogHistoryView view, CatalogHistoryRepository repository) {
        return new ListPresenter4(view, repository);
    }
}
