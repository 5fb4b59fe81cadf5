package app.di;

import app.contract.OralListenFillBlankContract;
import app.presenter2.ListenQuestionPresenter;
import dagger.Module;
import dagger.Provides;

@Module
public class OralListenFillBlankModule {
    public OralListenFillBlankContract.View2 view;

    public OralListenFillBlankModule(OralListenFillBlankContract.View2 view) {
        this.view = view;
    }

    @Provides
    public OralListenFillBlankContract.View2 provideView() {
        return view;
    }

    @Provides
    public OralListenFillBlankContract.Presenter providePresenter(OralListenFillBlankContract.View2 view) {
        return new ListenQuestionPresenter(view);
    }
}
