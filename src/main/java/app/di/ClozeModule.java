/*
 * Dagger module that exposes the ClozeView passed to its constructor and builds a new
 * TestClozePresenter around that view whenever a ReadingPresenter is requested.
 */
package app.di;

import app.presenter.ReadingPresenter;
import app.presenter2.TestClozePresenter;
import app.ui.contract.ClozeView;
import dagger.Module;
import dagger.Provides;

@Module
public class ClozeModule {
    public ClozeView view;

    public ClozeModule(ClozeView view) {
        this.view = view;
    }

    @Provides
    public ClozeView getView() {
        return view;
    }

    @Provides
    public ReadingPresenter providePresenter(ClozeView view){
        return new TestClozePresenter(view);
    }
}
