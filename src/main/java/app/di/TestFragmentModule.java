package app.di;

import app.presenter.ReadingPresenter;
import app.presenter2.TestClozePresenter;
import app.ui.contract.ClozeView;
import dagger.Module;
import dagger.Provides;

@Module
public class TestFragmentModule {
    public ClozeView view;

    public TestFragmentModule(ClozeView view) {
        this.view = view;
    }

    @Provides
    public ClozeView provideTestFragmentView() {
        return view;
    }

    @Provides
    public ReadingPresenter provideTestFragmentPresenter(ClozeView p0) {
        return new TestClozePresenter(p0);
    }
}
