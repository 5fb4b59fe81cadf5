package app.learning.core.di;

import app.api.QrShareService;
import app.presenter.ViewCallback;
import app.presenter2.ShareRewardPresenter2;
import app.ui.contract.QrScanView;
import dagger.Module;
import dagger.Provides;

@Module
public class PersonActivityModule {
    public QrScanView view;

    public PersonActivityModule(QrScanView view) {
        this.view = view;
    }

    @Provides
    public ViewCallback providePersonPresenter(QrScanView p0, QrShareService p1) {
        return new ShareRewardPresenter2(p0, p1);
    }

    @Provides
    public QrScanView providePersonView() {
        return view;
    }
}
