package app.di;

import app.presenter.OralCompositionView;
import app.presenter2.OralTestGrammarPresenter;
import app.ui.contract.SimpleView;
import dagger.Module;
import dagger.Provides;

@Module
public class OralTestCompositionModule {
    public SimpleView view;

    public OralTestCompositionModule(SimpleView view) {
        this.view = view;
    }

    @Provides
    public SimpleView provideOralTestCompositionView() {
        return view;
    }

    @Provides
    public OralCompositionView provideOralTestCompositionPresenter(SimpleView p0) {
        return new OralTestGrammarPresenter(p0);
    }
}
