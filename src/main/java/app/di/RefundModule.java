package app.di;

import app.ui.contract.PageView;
import dagger.Module;
import dagger.Provides;

@Module
public class RefundModule {
    public PageView view;

    public RefundModule(PageView view) {
        this.view = view;
    }

    @Provides
    public PageView provideRefundHelper() {
        return view;
    }
}
