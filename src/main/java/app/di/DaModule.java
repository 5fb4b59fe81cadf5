package app.di;

import app.api.ShareApi2;
import app.presenter.OralScoreView;
import app.presenter2.OralReportPresenter;
import app.ui.contract.OralTestView2;
import dagger.Module;
import dagger.Provides;

@Module
public class DaModule {
    public OralTestView2 view;

    public DaModule(OralTestView2 view) {
        this.view = view;
    }

    @Provides
    public OralScoreView provideUo(OralTestView2 p0, ShareApi2 p1) {
        return new OralReportPresenter(p0, p1);
    }

    @Provides
    public OralTestView2 provideDa() {
        return view;
    }

    @Provides
    public ShareApi2 provideN() {
        return new ShareApi2();
    }
}
