/*
 * Declares a RuntimeScope Dagger component over AppComponent and BookCatalogModule that injects
 * BookCatalogActivity and exposes the IdentityView, BookApi and TestCallback bindings it resolves
 * to other callers.
 */
package app.di.component;

import app.api.BookApi;
import app.main.core.di.BookCatalogModule;
import app.presenter.TestCallback;
import app.ui.contract.IdentityView;
import com.alvodex.stu.ui.activity.BookCatalogActivity;
import dagger.Component;
import inject.scope.RuntimeScope;

@RuntimeScope
@Component(
        dependencies = {AppComponent.class},
        modules = {BookCatalogModule.class}
)
public interface BookCatalogComponent {

    void inject(BookCatalogActivity baseFragment);

    IdentityView getBookCatalogService();

    BookApi getBookCatalogHelper();

    TestCallback getBookCatalogPresenter();
}
