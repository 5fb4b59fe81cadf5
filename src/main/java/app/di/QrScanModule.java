package app.di;

import app.api.QrShareService;
import app.presenter.ViewCallback;
import app.presenter2.ShareRewardPresenter2;
import app.ui.contract.QrScanView;
import dagger.Module;
import dagger.Provides;

@Module
public class QrScanModule {
    public QrScanView view;

    public QrScanModule(QrScanView view) {
        this.view = view;
    }

    @Provides
    public ViewCallback provideViewCallback(QrScanView p0, QrShareService p1) {
        return new ShareRewardPresenter2(p0, p1);
    }

    @Provides
    public QrScanView provideQrScanView() {
        return view;
    }
}
