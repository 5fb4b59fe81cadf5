package app.di;

import app.ui.contract.ComboOrderView;
import dagger.Module;
import dagger.Provides;

@Module
public class CModule {
    public ComboOrderView view;

    public CModule(ComboOrderView view) {
        this.view = view;
    }

    @Provides
    public ComboOrderView provideC() {
        return view;
    }
}
