package app.di;

import app.contract.OralListenChoiceContract;
import app.presenter2.OralListenChoiceCallback;
import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule2 {
    public OralListenChoiceContract.View2 view;

    public FragmentModule2(OralListenChoiceContract.View2 view) {
        this.view = view;
    }

    @Provides
    public OralListenChoiceContract.View2 provideOralListenChoiceView() {
        return view;
    }

    @Provides
    public OralListenChoiceContract.Presenter provideOralListenChoicePresenter(OralListenChoiceContract.View2 p0) {
        return new OralListenChoiceCallback(p0);
    }
}
