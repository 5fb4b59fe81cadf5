/*
 * Dagger module that binds the MemberPayView from its constructor and a ProductCallback built as a
 * MemberPresenter from that view. The graph must still be able to supply a MemberOrderApi for
 * provideRepository to resolve.
 */
package app.di;

import app.api.MemberOrderApi;
import app.presenter.ProductCallback;
import app.presenter2.MemberPresenter;
import app.ui.contract.MemberPayView;

import dagger.Module;
import dagger.Provides;

@Module
public class StoreModule {
    public MemberPayView source;

    public StoreModule(MemberPayView source) {
        this.source = source;
    }

    @Provides
    public MemberPayView provideSource() {
        return source;
    }

    @Provides
    public ProductCallback provideRepository(MemberPayView resultView, MemberOrderApi api) {
        return new MemberPresenter(resultView);
    }
}
