package app.di;

import app.ui.contract.PageView;
import dagger.Module;
import dagger.Provides;

@Module
public class RefundModule extends CashListModule {

    public RefundModule(PageView view) {
        super(view);
    }

    @Provides
    public PageView provideRefundHelper() {
        return view;
    }
}
