package app.di.factory;

import app.ui.contract.BlankView;
import dagger.Module;
import dagger.Provides;

@Module
public class BlankViewModule {
    public BlankView view;

    public BlankViewModule(BlankView view) {
        this.view = view;
    }

    @Provides
    public BlankView provideView() {
        return view;
    }
}
