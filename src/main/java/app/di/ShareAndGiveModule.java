package app.di;

import app.api.ShareApi3;
import app.presenter.CourseView2;
import app.presenter2.SharePresenter;
import app.ui.contract.ShareDialogView;
import dagger.Module;
import dagger.Provides;

@Module
public class ShareAndGiveModule {
    public ShareDialogView view;

    public ShareAndGiveModule(ShareDialogView view) {
        this.view = view;
    }

    @Provides
    public ShareDialogView provideShareAndGiveView() {
        return view;
    }

    @Provides
    public CourseView2 provideShareAndGivePresenter(ShareDialogView p0, ShareApi3 p1) {
        return new SharePresenter(p0, p1);
    }
}
