package app.di;

import app.ui.contract.ResultCallback;
import dagger.Module;
import dagger.Provides;

@Module
public class ResultModule {
    public ResultCallback view;

    public ResultModule(ResultCallback view) {
        this.view = view;
    }

    @Provides
    public ResultCallback provideResultCallback() {
        return view;
    }
}
