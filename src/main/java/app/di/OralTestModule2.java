package app.di;

import app.presenter.OralTestPresenter;
import app.presenter2.OralTestDialogCallback;
import app.ui.contract.OralDialogView;
import dagger.Module;
import dagger.Provides;

@Module
public class OralTestModule2 {
    public OralDialogView view;

    public OralTestModule2(OralDialogView view) {
        this.view = view;
    }

    @Provides
    public OralDialogView provideOralTestDialogView() {
        return view;
    }

    @Provides
    public OralTestPresenter provideOralTestDialogPresenter(OralDialogView p0) {
        return new OralTestDialogCallback(p0);
    }
}
