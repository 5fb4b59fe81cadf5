package app.di;

import app.core.speech.ErrorView;
import dagger.Module;
import dagger.Provides;

@Module
public class ErrorModule {
    public ErrorView view;

    public ErrorModule(ErrorView view) {
        this.view = view;
    }

    @Provides
    public ErrorView provideDataSource() {
        return view;
    }
}
