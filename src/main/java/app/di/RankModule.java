/*
 * Dagger module that keeps the DialogBaseView given at construction and serves it as the view
 * binding. It answers RankCallback requests with a new IFlyEnginePresenter2 wrapped around that
 * view.
 */
package app.di;

import dagger.Module;
import dagger.Provides;

import app.presenter.RankCallback;
import app.presenter2.IFlyEnginePresenter2;
import app.ui.contract.DialogBaseView;

@Module
public class RankModule {
    public DialogBaseView viewInstance;
    public RankModule(DialogBaseView viewInstance){
        this.viewInstance = viewInstance;
    }
    @Provides
    public DialogBaseView provideDialogBaseView(){
        return viewInstance;
    }
    @Provides
    public RankCallback provideRankCallback(DialogBaseView mView){
        return new IFlyEnginePresenter2(mView);
    }
}
