package app.di;

import app.presenter.RankCallback;
import app.presenter2.IFlyEnginePresenter2;
import app.ui.contract.DialogBaseView;
import dagger.Module;
import dagger.Provides;

@Module
public class PhonicsReviewModule {
    public DialogBaseView view;

    public PhonicsReviewModule(DialogBaseView view) {
        this.view = view;
    }

    @Provides
    public DialogBaseView providePhonicsHelper() {
        return view;
    }

    @Provides
    public RankCallback providePhonicsPresenter(DialogBaseView p0) {
        return new IFlyEnginePresenter2(p0);
    }
}
