/*
 * Binds the OralTestView2 given at construction and creates a fresh ShareApi2 on each request. It
 * builds an OralScoreView as a new OralReportPresenter around the view and api.
 */
package app.di;

import dagger.Module;
import dagger.Provides;

import app.api.ShareApi2;
import app.presenter.OralScoreView;
import app.presenter2.OralReportPresenter;
import app.ui.contract.OralTestView2;

@Module
public class OralTestModule {
    public OralTestView2 source;

    public OralTestModule(OralTestView2 source) {
        this.source = source;
    }
    @Provides
    public OralScoreView provideOralScoreView(OralTestView2 view,ShareApi2 api){
        return new OralReportPresenter(view,api);
    }

    @Provides
    public OralTestView2 provideSource(){
        return source;
    }

    @Provides
    public ShareApi2 provideShareApi(){
        return new ShareApi2();
    }
}
