package app.di;

import app.api.OralEnglishApi;
import app.presenter2.OralTestPresenter2;
import app.ui.contract.OralTestView;
import dagger.Module;
import dagger.Provides;

@Module
public class OralTestListModule {
    public OralTestView view;

    public OralTestListModule(OralTestView view) {
        this.view = view;
    }

    @Provides
    public OralTestView provideView() {
        return view;
    }

    @Provides
    public app.presenter.OralTestView providePresenter(OralTestView p0, OralEnglishApi p1) {
        return new OralTestPresenter2(p0, p1);
    }
}
