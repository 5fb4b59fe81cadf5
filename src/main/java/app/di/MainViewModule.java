/*
 * Binds the MainView given at construction and creates a MiscApi. It joins the two into a
 * MemberCallback implemented by HomePresenter.
 */
package app.di;

import dagger.Module;
import dagger.Provides;

import app.api.MiscApi;
import app.presenter.MemberCallback;
import app.presenter2.HomePresenter;
import app.ui.contract.MainView;

@Module
public class MainViewModule {
    public MainView source;

    public MainViewModule(MainView source) {
        this.source = source;
    }

    @Provides
    public MemberCallback provideMemberCallback(MainView view,MiscApi api){
        return new HomePresenter(view,api);
    }

    @Provides
    public MainView provideSource(){
        return source;
    }

    @Provides
    public MiscApi provideMiscApi(){
        // This method has no scope annotation, so each request builds a new MiscApi; each
        // HomePresenter and any other injection site gets its own instance.
        return new MiscApi();
    }
}
